// Stand-in for core/ws_hook.js (the hook on the page's WebSocket), one of the scripts that hook into the web site's own protocol, a host not run here. This file does nothing.
