// Stand-in for core/utils.js (helpers shared by the others), one of the scripts that hook into the web site's own protocol, a host not run here. This file does nothing.
