#!/usr/bin/env bash
# Builds when needed, then starts the mod through the stand-in Fabric Loader and the example host (stubs/).
# Arguments are JVM options, e.g. -Dfabric-api.datagen.
set -e
cd "$(dirname "$0")"
mvn -q -DskipTests compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt >&2
exec java -Dfile.encoding=UTF-8 -Djdk.net.hosts.file=stubs/hosts -Djavax.net.ssl.trustStore=stubs/api.p12 \
    -Djavax.net.ssl.trustStorePassword=changeit "$@" -cp "target/classes:$(cat target/classpath.txt)" \
    net.fabricmc.loader.impl.launch.StandInLoader
