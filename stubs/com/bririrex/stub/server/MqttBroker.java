/*
 * Stand-in for the maker's MQTT service: the served moquette broker (io.moquette:moquette-broker)
 * on 127.0.0.1 at a free port, in memory, without telemetry, that lets in only the accounts that
 * the cloud's mqtt/tmpAccount route handed out (Accounts.mqttUsers).
 */
package com.bririrex.stub.server;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Properties;

final class MqttBroker {
    final int port;
    private final Server server = new Server();

    MqttBroker(Accounts accounts) throws IOException {
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        Properties p = new Properties();
        p.setProperty("host", "127.0.0.1");
        p.setProperty("port", String.valueOf(port));
        p.setProperty("websocket_port", "disabled");
        p.setProperty("persistence_enabled", "false");
        p.setProperty("telemetry_enabled", "false");
        p.setProperty("allow_anonymous", "false");
        p.setProperty("allow_zero_byte_client_id", "true");
        p.setProperty("netty.epoll", "false");
        p.setProperty("netty.mqtt.message_size", "65536");
        server.startServer(new MemoryConfig(p), Collections.emptyList(), null,
                (clientId, user, password) -> user != null && password != null
                        && new String(password, StandardCharsets.UTF_8).equals(accounts.mqttUsers.get(user)),
                null);
    }

    void stop() {
        server.stopServer();
    }
}
