// Stand-in for core/node_handler.js (the handler of the site's message nodes), one of the scripts that hook into the web site's own protocol, a host not run here. This file does nothing.
