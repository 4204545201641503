-- Stand-in for the chat server the app is configured for (SessionManager sets chat.facebook.com,
-- port 5222, TLS on): Debian's Prosody on 127.0.0.1:15222, plain c2s, virtual host xapp.test.
-- Runs and tests point the app at it through AppConfig (xmppServer, xmppPort, xmppDomain,
-- xmppEnableSsl=0) after the app has started. Started by start.sh, which also creates the test users.

data_path = "/tmp/xface2-prosody/data"
pidfile = "/tmp/xface2-prosody/prosody.pid"
certificates = "/tmp/xface2-prosody"
log = { info = "/tmp/xface2-prosody/prosody.log"; error = "/tmp/xface2-prosody/error.log" }

interfaces = { "127.0.0.1" }
c2s_ports = { 15222 }
c2s_direct_tls_ports = {}

modules_enabled = { "roster"; "saslauth"; "disco"; "ping"; "pep"; "vcard_legacy"; "presence"; "private"; "posix" }
modules_disabled = { "s2s" }

authentication = "internal_plain"
c2s_require_encryption = false
-- Smack 4.0 has PLAIN only; without this Prosody offers only SCRAM over an unencrypted stream.
allow_unencrypted_plain_auth = true

VirtualHost "xapp.test"
