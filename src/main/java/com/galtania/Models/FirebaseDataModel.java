/*
 * Collects promoted apps in the order they are added. AddDataToArrayList wraps five strings in a
 * FirebaseMVC, and the getter returns the live list itself, so callers see later additions.
 */
package com.galtania.Models;

import java.util.ArrayList;

/**
 * The promoted apps that MainActivity.getData reads and PromeAppDialog lists.
 */
public class FirebaseDataModel {
    public ArrayList<FirebaseMVC> firebaseMVCArrayList = new ArrayList<>();

    public ArrayList<FirebaseMVC> getFirebaseMVCArrayList() {
        return firebaseMVCArrayList;
    }

    public void AddDataToArrayList(String name, String pack, String icon, String rate, String link) {
        firebaseMVCArrayList.add(new FirebaseMVC(name, pack, icon, rate, link));
    }
}
