#!/usr/bin/env bash
# Build step (Maven's generate-sources): unpacks the support library AARs that Maven copied to
# target/aars, puts their classes on the class path (runtime ones into target/classes, test-only
# ones into target/test-libs), then makes R for the app and every library package, and
# target/resources.ap_, with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")"
T=target
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/test-libs" "$T/generated-sources/r"

for aar in "$T"/aars/all/*.aar; do
    name=$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$T/aar/$name"
    dest="$T/test-libs"
    [ -f "$T/aars/main/$name.aar" ] && dest="$T/classes"
    for jar in "$T/aar/$name"/classes.jar "$T/aar/$name"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qqo "$jar" -x 'META-INF/*' -d "$dest"
    done
done

# The first -S wins a conflict: the app first, then the libraries, largest R.txt first.
res=(-S src/main/res)
packages=()
for name in $(for aar in "$T"/aars/main/*.aar; do
                  n=$(basename "$aar" .aar)
                  echo "$(cat "$T/aar/$n/R.txt" 2>/dev/null | wc -l) $n"
              done | sort -rn | awk '$1 > 0 {print $2}'); do
    [ -d "$T/aar/$name/res" ] && res+=(-S "$T/aar/$name/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$T/aar/$name/AndroidManifest.xml" | head -n 1)")
done

aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    "${res[@]}" \
    -J "$T/generated-sources/r" -F "$T/resources.ap_" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
