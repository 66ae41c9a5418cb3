#!/usr/bin/env bash
# Makes R.java for projekt.launcher and every AAR package with resources, and the resource APK Robolectric loads.
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
aars="$here/../libs/target/aar"
out="$here/target"
mkdir -p "$out/generated-sources/r"
res=()
pkgs=()
for d in "$aars"/*/; do
    if [ -d "$d/res" ]; then
        res+=(-S "$d/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
    fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -J "$out/generated-sources/r" \
    -M "$here/../src/main/AndroidManifest.xml" \
    -S "$here/../src/main/res" "${res[@]}" \
    -A "$here/../src/main/assets" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -F "$out/resources.ap_" \
    --extra-packages "$extra"
