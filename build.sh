#!/bin/sh
set -e
mvn -q dependency:copy-dependencies
# aapt2 stable ids from R.java, so the linked resources carry its ids
awk '/ class /{t=$5} /static int/{print "com.ralnerex.science16208:" t "/" $4 " = " $6}' src/main/java/com/ralnerex/science16208/R.java | tr -d ';' > target/ids.txt
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -I target/dependency/android-all-*.jar --manifest src/main/AndroidManifest.xml --stable-ids target/ids.txt -o target/app.apk target/res.zip
mkdir -p target/test-classes
(cd target/test-classes && jar xf ../dependency/monitor-*.aar classes.jar && jar xf classes.jar && rm classes.jar)
mvn test "$@"
