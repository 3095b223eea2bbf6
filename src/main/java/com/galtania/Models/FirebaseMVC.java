/*
 * Plain holder of one promoted app's five strings, filled by the constructor in the order name,
 * package, icon link, rate and download link. PromeAppDialog shows appName with rate and opens
 * download.
 */
package com.galtania.Models;

/**
 * One promoted app, as read from the database.
 */
public class FirebaseMVC {
    public String appName;
    public String packages;
    public String iconLink;
    public String rate;
    public String download;

    public FirebaseMVC(String appName, String packages, String iconLink, String rate, String download) {
        this.appName = appName;
        this.packages = packages;
        this.iconLink = iconLink;
        this.rate = rate;
        this.download = download;
    }

    public String getPackages() {
        return packages;
    }
}
