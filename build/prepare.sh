#!/bin/bash
# Build helper: unpacks the AARs onto the class paths (old support names rewritten by Remap.java),
# rewrites their resources for Debian's aapt v1, and makes R.java and the resource table with aapt.
set -e
cd "$(dirname "$0")/.."
T="$1" A="$1/aar"
fixres() { # $1 = a library's res folder
    [ -d "$1" ] || return 0
    find "$1" -maxdepth 1 -type d -regextype egrep -regex '.*-v(3[1-9]|[4-9][0-9])' -exec rm -rf {} +
    find "$1" -name '*.xml' -path '*/values*' -exec perl -0pi -e '
        s/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g;
        s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g;
        s/<attr format="[^"]*" (name="android:[^"]*")/<attr $1/g;
        s/<attr name="android:lStar"\s*\/>//g;
        s/<dimen name="([^"]*)">([0-9.]+%)<\/dimen>/<item type="dimen" format="fraction" name="$1">$2<\/item>/g;' {} +
    find "$1" -name '*.xml' -path '*/layout*' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
    if grep -rqs '<macro ' "$1"; then
        perl -0 -e 'my %m; my @f = @ARGV; for (@f) { local $/; open F, $_; my $s = <F>; close F; $m{$1} = $2 while $s =~ /<macro name="([^"]*)">([^<]*)<\/macro>/g }
            for (@f) { local $/; open F, $_; my $s = <F>; close F; my $o = $s; $s =~ s/\s*<macro name="[^"]*">[^<]*<\/macro>//g;
            for (1..5) { $s =~ s/\@macro\/([A-Za-z0-9_.]+)/$m{$1}/g } if ($s ne $o) { open F, ">", $_; print F $s; close F } }' \
            $(find "$1" -name '*.xml')
    fi
}
unpack() { # $1 = list of AARs, $2 = ASM class path, $3 = classes folder
    for aar in $(tr ':' '\n' < "$1"); do
        d=$A/$(basename "$aar" .aar)
        [ -d "$d" ] && continue
        unzip -qo "$aar" -d "$d"
        mkdir -p "$d/c"
        for j in "$d"/classes.jar "$d"/libs/*.jar; do
            [ -f "$j" ] && { unzip -qo "$j" -d "$d/c" -x 'META-INF/*' || [ $? = 11 ]; }
        done
        case "$aar" in */androidx/*|*/com/google/*) ;; *) java -cp "$2" build/Remap.java "$d/c" ;; esac
        mkdir -p "$3"; cp -r "$d/c/." "$3"
        fixres "$d/res"
    done
}
if [ ! -f $A/.done ]; then
    rm -rf $A; mkdir -p $A
    unpack $T/aars-main.txt "$2" $T/classes
    unpack $T/aars-test.txt "$2" $T/test-classes
    touch $A/.done
fi
if [ -z "$(find src/main/res src/main/AndroidManifest.xml build/prepare.sh $A/.done -newer $T/resources.ap_ 2>/dev/null | head -1)" ] \
        && [ -f $T/resources.ap_ ]; then exit 0; fi
G=$T/generated-sources/r
rm -rf $G; mkdir -p $G
resdirs=() pkgs=()
for d in $(tr ':' '\n' < $T/aars-main.txt); do
    d=$A/$(basename "$d" .aar)
    [ -d "$d/res" ] && resdirs+=(-S "$d/res")
    [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${resdirs[@]}" \
    -J $G -F $T/resources.ap_
# One R: comments stripped, inner classes opened for the libraries' R classes to extend.
R=$G/com/brivofen/kuka/R.java
perl -0pi -e 's{/\*.*?\*/}{}gs; s/public static final class/public static class/g; s/\n\s*\n/\n/g;
    s/(public static final int ColorStateListItem_lStar\s*=\s*(\w+);)/$1\n        public static final int ColorStateListItem_android_lStar = $2;/' $R
types=$(sed -n 's/.*public static class \(\w*\) {.*/\1/p' $R)
for p in $(printf '%s\n' "${pkgs[@]}" | sort -u); do
    [ "$p" = com.brivofen.kuka ] && continue
    f=$G/${p//.//}/R.java; mkdir -p "$(dirname "$f")"
    { echo "package $p;"; echo "public final class R {"
      for t in $types; do echo "    public static class $t extends com.brivofen.kuka.R.$t {}"; done
      echo "}"; } > "$f"
done
