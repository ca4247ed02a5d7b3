#!/bin/bash
# Unpacks the AAR dependencies (copied to $TARGET/aars by maven-dependency-plugin), puts their classes
# on the compile and test class path (target/classes), patches their resources for aapt v1, and runs
# Debian's aapt to make R for the app and for each library, and resources.ap_ for Robolectric.
set -euo pipefail
TARGET=${1:-target}
FRAMEWORK=${2:-/usr/share/android-framework-res/framework-res.apk}
UNPACKED=$TARGET/aar
mkdir -p "$UNPACKED" "$TARGET/classes" "$TARGET/generated-sources/r"

res_dirs=()
packages=()
for aar in "$TARGET"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$UNPACKED/$name
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
        if [ -d "$dir/res" ]; then
            # aapt v1 does not take three forms that aapt2 writes.
            find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
                -e 's/<id name=/<item type="id" name=/g' \
                -e 's/(<attr) format="[^"]*" (name="android:)/\1 \2/g' {} +
            find "$dir/res" -name '*.xml' -not -path '*/values*' -exec sed -i -e 's/"@id\//"@+id\//g' {} +
        fi
    fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$TARGET/classes" -x 'META-INF/*' 2>/dev/null
    done
    [ -d "$dir/res" ] && res_dirs+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done

packages+=(com.lanretor.baselibrary)
extra=$(IFS=:; echo "${packages[*]}")
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -I "$FRAMEWORK" "${assets[@]}" \
    -S src/main/res "${res_dirs[@]}" --extra-packages "$extra" \
    -J "$TARGET/generated-sources/r" -F "$TARGET/resources.ap_"
