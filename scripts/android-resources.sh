#!/usr/bin/env bash
# Unpacks every aar that Maven copied to target/aars: its classes.jar goes into target/classes and its res/
# joins the app's resources. One aapt run then makes R (for the app and each aar package) and the resource
# apk, and test_config.properties tells Robolectric where that apk and the manifest are.
set -euo pipefail
base=$1
target=$2
unpacked=$target/aar-unpacked
gen=$target/generated-sources/r
mkdir -p "$unpacked" "$gen" "$target/classes/com/android/tools"

res_args=(-S "$base/src/main/res")
packages=()
for aar in "$target"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$unpacked/$name
    rm -rf "$dir"
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
        unzip -q -o "$dir/classes.jar" -d "$target/classes"
    fi
    if [ -d "$dir/res" ]; then
        res_args+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done

asset_args=()
if [ -d "$base/src/main/assets" ]; then
    asset_args=(-A "$base/src/main/assets")
fi

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" \
    "${res_args[@]}" "${asset_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$gen" \
    --extra-packages "$extra" \
    -F "$target/resources.ap_"

cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.lw.hitechlauncher.pro
PROPS
