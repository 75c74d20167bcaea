#!/usr/bin/env python3
"""Writes into pom.xml's compiler <excludes> the sources that don't compile yet (and those that need them),
found by compiling with javac until what is left compiles. Needs target/cp.txt and target/generated-sources/r
(`mvn -q generate-sources dependency:build-classpath -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=test`)."""
import os, re, subprocess, tempfile
os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..'))
roots = ['src/main/java', 'stubs/libs', 'stubs/netease', 'stubs/server', 'target/generated-sources/r']
files = [os.path.join(d, f) for r in roots for d, _, fs in os.walk(r) for f in fs if f.endswith('.java')]
cp = 'target/classes:' + open('target/cp.txt').read().strip()
excluded = set()
while True:
    with tempfile.TemporaryDirectory() as out:
        with open(os.path.join(out, 'files'), 'w') as f:
            f.write('\n'.join(x for x in files if x not in excluded))
        log = subprocess.run(['javac', '-nowarn', '-encoding', 'UTF-8', '--release', '11', '-Xmaxerrs', '100000',
                              '-proc:none', '-cp', cp, '-d', out + '/o', '@' + out + '/files'],
                             capture_output=True, text=True).stderr
    bad = {m for m in re.findall(r'^(\S+\.java):\d+: error', log, re.M)}
    if not bad:
        break
    excluded |= bad
rel = sorted({next(x[len(r) + 1:] for r in roots if x.startswith(r + '/')) for x in excluded})
pom = open('pom.xml').read()
body = ''.join('                        <exclude>%s</exclude>\n' % x for x in rel)
pom = re.sub(r'(<excludes>\n).*?(\s*</excludes>)', lambda m: m.group(1) + body.rstrip('\n') + m.group(2), pom, flags=re.S)
open('pom.xml', 'w').write(pom)
print('%d of %d sources excluded' % (len(rel), len(files)))
