#!/usr/bin/env bash
# Starts Solr 4.10.4 with the core "mercury" on 127.0.0.1:8983 and waits until it answers.
# The war and jars are fetched from Maven Central into solr/lib on the first start.
set -e
cd "$(dirname "$0")"
if [ ! -f lib/solr.war ]; then
  mvn -B -q -f pom.xml dependency:copy-dependencies -DoutputDirectory=lib -Dmdep.stripVersion=true -DexcludeTransitive=true
fi
if [ -f solr.pid ] && kill -0 "$(cat solr.pid)" 2>/dev/null; then
  echo "Solr is already running (pid $(cat solr.pid))"; exit 0
fi
rm -rf tmp && mkdir -p tmp
nohup java -Xms64m -Xmx256m -Djava.io.tmpdir=tmp -Dsolr.solr.home=home \
  -Dlog4j.configuration=file:log4j.properties \
  -cp lib/jetty-runner.jar:lib/slf4j-log4j12.jar:lib/log4j.jar:lib/jcl-over-slf4j.jar \
  org.eclipse.jetty.runner.Runner --host 127.0.0.1 --port 8983 --path /solr lib/solr.war > solr.log 2>&1 &
echo $! > solr.pid
for i in $(seq 1 120); do
  if curl -sf http://localhost:8983/solr/mercury/admin/ping > /dev/null; then
    echo "Solr is up at http://localhost:8983/solr/mercury"; exit 0
  fi
  sleep 1
done
echo "Solr did not answer; see solr/solr.log" >&2
exit 1
