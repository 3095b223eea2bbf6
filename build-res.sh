#!/bin/sh
# Unpacks each AAR given into target/aar/ and makes R sources and target/resources.apk with aapt.
set -e
mkdir -p target/aar target/generated-sources/r
res=""
pkgs=""
for aar in "$@"; do
    dir=target/aar/$(basename "$aar" .aar)
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    if [ -d "$dir/res" ]; then
        res="$res -S $dir/res"
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
        # androidx.cardview.R ships in src/main/java
        [ "$pkg" = androidx.cardview ] || pkgs="$pkgs:$pkg"
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
    -I /usr/share/android-framework-res/framework-res.apk -F target/resources.apk \
    -J target/generated-sources/r --extra-packages "${pkgs#:}"
