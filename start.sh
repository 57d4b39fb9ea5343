#!/usr/bin/env bash
# Builds the mod with the stand-ins and starts the console server stand-in (shared by the README):
# the loader agent applies the mixins, the mod is initialised from fabric.mod.json, and each line of
# standard input runs as the connected player's command until the input ends.
set -e
cd "$(dirname "$0")"
mvn -q -B -DskipTests package </dev/null
exec java -javaagent:target/viper-anti-dupe-1.0.0-loader.jar -cp "target/classes:$(cat target/classpath.txt)" \
    net.minecraft.server.Main
