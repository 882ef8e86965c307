// Stand-in for core/parsing/binary_reader.js (the reader of the site's binary messages), one of the scripts that hook into the web site's own protocol, a host not run here. This file does nothing.
