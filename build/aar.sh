#!/usr/bin/env bash
# Build step for the AARs that Maven copied to target/aar:
#  - unpacks every classes.jar (and libs/*.jar) into target/classes, which is on every class path;
#  - runs Debian's aapt over src/main/res and every AAR's res: R.java for the app, for
#    com.app.Wallpaper4K and for each library package, and target/resources.ap_ for Robolectric.
set -euo pipefail
target=$1
root=$(cd "$(dirname "$0")/.." && pwd)
aars=$target/aar
classes=$target/classes
gen=$target/generated-sources/r
rm -rf "$gen"; mkdir -p "$classes" "$gen"
res=(-S "$root/src/main/res")
pkgs=(com.app.Wallpaper4K)
for a in "$aars"/*.aar; do
  d=$aars/unpacked/$(basename "$a" .aar)/
  [ -d "$d" ] || { mkdir -p "$d"; unzip -qo "$a" -d "$d"; }
  for j in "$d"classes.jar "$d"libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$classes"
  done
  [ -d "$d"res ] && res+=(-S "${d}res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"AndroidManifest.xml | head -n 1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
done
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F "$target/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
