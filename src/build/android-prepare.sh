#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources). Does what the Android Gradle
# plugin would do before compiling, with plain tools:
#   1. unpacks every AAR that maven-dependency-plugin listed (target/android/aars-*.txt):
#      classes.jar and libs/*.jar go into target/classes (test-only AARs: target/test-classes),
#      so javac, kotlinc and surefire see them without any class path tricks;
#      then rewrites the libraries' res/ for aapt 1 (src/build/AarResFix.java);
#   2. builds target/android/framework-extra.apk: the framework resources newer than API 29
#      that AndroidX/Material resources name (android:lStar, android:color/system_*), at their
#      real ids (src/main/framework-extra);
#   3. runs aapt 1 against the API 29 framework-res.apk (Debian) plus framework-extra.apk:
#      the app's R.java -> target/generated-sources/aapt, its R.txt -> target/android/R.txt,
#      compiled resources + manifest -> target/android/resources.ap_ (Robolectric's
#      android_resource_apk); then R.java for each library package from the libraries' own
#      R.txt with the app's ids (src/build/LibraryRClasses.java).
# Needs: bash, aapt (Debian package aapt), /usr/share/android-framework-res/framework-res.apk
# (Debian package android-framework-res), the JDK's jar tool. Nothing architecture-specific.
set -euo pipefail

target=$1        # ${project.build.directory}
srcmain=$2       # ${project.basedir}/src/main
java_home=$3     # ${java.home}
aapt=${4:-aapt}
framework=${5:-/usr/share/android-framework-res/framework-res.apk}

jar="$java_home/bin/jar"
[ -x "$jar" ] || jar=jar
command -v "$aapt" >/dev/null || { echo "android-prepare: '$aapt' not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "android-prepare: $framework missing: apt-get install android-framework-res" >&2; exit 1; }

gen="$target/android"
aars="$gen/aars"
rdir="$target/generated-sources/aapt"
rm -rf "$aars" "$rdir" "$gen/framework-extra.apk" "$gen/resources.ap_"
mkdir -p "$aars" "$rdir" "$target/classes" "$target/test-classes"

split() { { tr ':' '\n' < "$1"; echo; } | sed '/^$/d'; }

# --- 1. unpack ---------------------------------------------------------------------------
res_args=()
packages=()
n=0
unpack() {   # $1 = aar file, $2 = where its classes go; sets $dir
  n=$((n + 1))
  local name
  name=$(basename "$1" .aar)
  dir="$aars/$(printf '%03d' $n)-$name"
  mkdir -p "$dir"
  (cd "$dir" && "$jar" xf "$1")
  for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$j" ] || continue
    (cd "$2" && "$jar" xf "$j")
  done
}

main_list=$(split "$gen/aars-main.txt")
# AARs whose POM Maven cannot read (see pom.xml, copy-pom-less-aars) go first
for extra in "$gen"/extra-aars/*.aar; do
  [ -f "$extra" ] && main_list=$extra$'\n'$main_list
done
while IFS= read -r aar; do
  unpack "$aar" "$target/classes"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && packages+=("$pkg=$dir/R.txt")
  fi
done <<< "$main_list"
while IFS= read -r aar; do   # test-scope AARs (e.g. androidx.test:monitor from Robolectric)
  case $'\n'"$main_list"$'\n' in *$'\n'"$aar"$'\n'*) continue ;; esac
  unpack "$aar" "$target/test-classes"
done < <(split "$gen/aars-test.txt")
# the jars' own manifests are of no use in the output folders
rm -f "$target/classes/META-INF/MANIFEST.MF" "$target/test-classes/META-INF/MANIFEST.MF"

# AGP 7/8 wrote the libraries' res/ with aapt2-only syntax: rewrite it for aapt 1
lib_res=()
for ((i = 1; i < ${#res_args[@]}; i += 2)); do lib_res+=("${res_args[$i]}"); done
[ ${#lib_res[@]} -eq 0 ] || "$java_home/bin/java" "$(dirname "$0")/AarResFix.java" "${lib_res[@]}"

# --- 2. framework resources newer than API 29 ------------------------------------------------
"$aapt" package -f -x \
  -M "$srcmain/framework-extra/AndroidManifest.xml" \
  -S "$srcmain/framework-extra/res" \
  -F "$gen/framework-extra.apk"

# --- 3. aapt: R.java + resources apk ------------------------------------------------------
assets=()
[ -d "$srcmain/assets" ] && assets=(-A "$srcmain/assets")
# (stderr filter: libandroidfw warns each time it finds a framework-extra id beyond the
#  API 29 table; harmless, the ids resolve)
"$aapt" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$srcmain/AndroidManifest.xml" \
  -S "$srcmain/res" "${res_args[@]}" "${assets[@]}" \
  -I "$framework" -I "$gen/framework-extra.apk" \
  -J "$rdir" \
  --output-text-symbols "$gen" \
  -F "$gen/resources.ap_" \
  2> >(grep -v -e '^ResourceType W ' -e 'Package not found for resource #01' >&2)

# R.java for every library package (only its own symbols, ids from the app's link)
"$java_home/bin/java" "$(dirname "$0")/LibraryRClasses.java" "$gen/R.txt" "$rdir" "${packages[@]}"

echo "android-prepare: $n AARs unpacked, ${#lib_res[@]} with resources"
