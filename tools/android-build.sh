#!/usr/bin/env bash
# The Android part of the Maven build (run by exec-maven-plugin in generate-sources):
# unpacks every AAR that target/aars.txt lists (classes into the class path, resources and assets
# into one link with Debian's aapt2), writes R.java with final ids for the app and each library
# package, and target/resources.ap_ for Robolectric.
# Usage: android-build.sh <target dir> <R source dir> <class path of jetifier-processor>
set -euo pipefail
shopt -s nullglob
target=$1
gen=$2
jetifier_cp=$3
base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
work=$target/aar
stamp=$target/android-build.stamp

state=$(cat "$target/aars.txt" "$0"; find "$base/src/main/res" "$base/src/main/AndroidManifest.xml" "$base"/src/main/assets* \
        -type f -printf '%p %T@\n' | sort)
if [ -f "$stamp" ] && [ -f "$target/resources.ap_" ] && [ "$(cat "$stamp")" = "$state" ]; then
    exit 0
fi

rm -rf "$work" "$gen"
mkdir -p "$work/assets" "$gen" "$target/classes" "$target/test-classes"
overlays=()
packages=()
while read -r line; do
    [[ $line =~ ([^:\ ]+):([^:]+):aar:([^:]+):([a-z]+):(/[^\ ]+\.aar) ]] || continue
    artifact=${BASH_REMATCH[2]}
    scope=${BASH_REMATCH[4]}
    aar=${BASH_REMATCH[5]}
    dir=$work/${BASH_REMATCH[1]}.$artifact
    if [[ $artifact == refresh-* ]]; then
        # SmartRefreshLayout's classes still name android.support types: rewrite them to androidx.
        java -cp "$jetifier_cp" "$base/tools/Jetify.java" "$aar" "$work/$artifact-jetified.aar"
        aar=$work/$artifact-jetified.aar
    fi
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    dest=$target/classes
    if [ "$scope" = test ]; then dest=$target/test-classes; fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then
            unzip -qq -o "$jar" -d "$dest" -x '*module-info.class' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/MANIFEST.MF' > /dev/null
        fi
    done
    if [ "$scope" = test ]; then continue; fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        aapt2 compile --dir "$dir/res" -o "$dir/res.zip"
        overlays+=(-R "$dir/res.zip")
    fi
    if [ -d "$dir/assets" ]; then cp -r "$dir/assets/." "$work/assets/"; fi
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done < "$target/aars.txt"

if [ -d "$base/src/main/assets" ]; then cp -r "$base/src/main/assets/." "$work/assets/"; fi
aapt2 compile --dir "$base/src/main/res" -o "$work/app.zip"
aapt2 link -o "$target/resources.ap_" -I "$framework" --manifest "$base/src/main/AndroidManifest.xml" \
    --auto-add-overlay "${overlays[@]}" -R "$work/app.zip" -A "$work/assets" --java "$gen"

# The javadoc aapt writes into R.java doubles javac's time; each library package gets a copy of R.
r=$gen/com/ralmelor/android/R.java
perl -0pi -e 's{/\*.*?\*/}{}gs' "$r"
for package in $(printf '%s\n' "${packages[@]}" | sort -u); do
    if [ "$package" = com.ralmelor.android ]; then continue; fi
    mkdir -p "$gen/${package//.//}"
    sed "s/^package com\.ralmelor\.android;/package $package;/" "$r" > "$gen/${package//.//}/R.java"
done
echo "$state" > "$stamp"
