#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources). Turns the AARs that Maven resolved
# into something javac/kotlinc/Robolectric can use:
#   1. unzips each AAR (in Maven's dependency order) to target/aar/<artifactId-version>/
#   2. unzips its classes.jar (+ libs/*.jar) into target/classes (main AARs) or
#      target/test-classes (test-only AARs such as androidx.test:monitor)
#   3. runs aapt v1 once: app res/ first, then each AAR's res/ as overlays, generating R.java for the
#      app package and every AAR package (--extra-packages) and the resource APK Robolectric loads
#   4. writes com/android/tools/test_config.properties for Robolectric
# Args: <basedir> <build dir> <main AAR list> <test AAR list> <app package>
set -euo pipefail
base=$1 target=$2 main_list=$3 test_list=$4 app_pkg=$5
fw=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$fw" ] || { echo "$fw missing: apt-get install android-framework-res" >&2; exit 1; }

split() { tr ':' '\n' < "$1" | sed '/^$/d'; }   # dependency:build-classpath output, in Maven order

unpack() {   # $1 = aar file, $2 = classes dir; prints the unpack dir
  local aar=$1 dest=$2 dir
  dir=$target/aar/$(basename "$aar" .aar)
  if [ ! -f "$dir/.stamp" ] || [ "$aar" -nt "$dir/.stamp" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    mkdir -p "$dir/classes"
    for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$dir/classes"
    done
    # an AAR built against the old support library gets androidx names (as Gradle's jetifier does)
    python3 "$base/build-tools/jetify.py" "$dir/classes"
    touch "$dir/.stamp"
  fi
  mkdir -p "$dest"
  cp -r "$dir/classes/." "$dest/"
  echo "$dir"
}

res_args=(-S "$base/src/main/res")
pkgs=()
mapfile -t main_aars < <(split "$main_list")
for aar in "${main_aars[@]}"; do
  dir=$(unpack "$aar" "$target/classes")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
  # an AAR whose R.txt is empty never references its R class: skip it (saves javac time)
  if [ -f "$dir/R.txt" ] && [ ! -s "$dir/R.txt" ]; then continue; fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [ -n "$pkg" ] && [ "$pkg" != "$app_pkg" ]; then pkgs+=("$pkg"); fi
done
# the in-tree ezy.boost.update activities use their own package's R, made from the app's res
pkgs+=(ezy.boost.update)
for aar in $(split "$test_list"); do
  case " ${main_aars[*]} " in *" $aar "*) continue ;; esac
  unpack "$aar" "$target/test-classes" >/dev/null
done

# in-tree classes of package ezy.boost.update use that package's own R
pkgs+=("ezy.boost.update")

gen=$target/generated-sources/aapt
rm -rf "$gen"; mkdir -p "$gen"
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" "${assets[@]}" \
  -I "$fw" -J "$gen" -F "$target/app-resources.ap_" ${extra:+--extra-packages "$extra"}

cfg=$target/test-classes/com/android/tools
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<PROPS
android_resource_apk=$target/app-resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=$app_pkg
PROPS
echo "android-res: ${#main_aars[@]} AARs, R for $app_pkg + $(echo "${pkgs[@]}" | wc -w) library packages"
