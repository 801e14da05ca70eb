/*
 * Keeps one Paho MQTT client connected and subscribed, and turns publish-then-wait into a blocking
 * request/response call. sendCmd registers a placeholder response under the request's msgid,
 * publishes, and polls until onP2P finds that msgid in the shared map and marks the response
 * answered. Incoming messages with no waiting request are treated as pushes and handed to a model
 * handler on a new thread. start must run before sendCmd because it creates the client. After
 * that, a 500 ms timer reconnects whenever isNeedConnect is set and the link is down.
 */
package com.bririrex.app.sdk.bz.devnet.mqttlib;

import com.bririrex.app.sdk.bz.devnet.api.MqttMail;
import com.bririrex.app.sdk.bz.devnet.handler.MqttApiHandlerMgr;
import com.bririrex.app.sdk.utils.TimeUtils;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.sdk.utils.VRunnable;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.json.JSONObject;

public class MqttService {

    private static final String                     TAG                 = "MqttService";
    private static final int                        CLIENT_KEEP_ALIVE   = 30;
    /**
     * client, options and responseMap are static, so every MqttService instance shares one
     * connection and one table of pending requests, and start on any instance replaces the client
     * for all of them.
     */
    private static MqttClient                       client;
    private static MqttConnectOptions               options;
    private String                                  clientId;
    /**
     * Maps msgid to the response that a blocked sendCmd call is waiting for. It is guarded by
     * locking the map itself, because both the calling thread and the Paho callback thread touch
     * it.
     */
    private static HashMap<String, MqttResponse>    responseMap         = new HashMap<>();
    
    /**
     * Subscribes to topic "0" and every topic below it ("0/#") at QoS 2.
     */
    private static final String[]                   MQTT_TOPICS_FLAGS   = { "0/#" };
    private static final int[]                      MQTT_TOPICS_QOS     = { 2 };
    /**
     * Gate for the reconnect timer. It stays false until start has built the client, so the timer
     * never calls reConnect on a null client. It goes false again after stop, so a deliberate
     * disconnect is not undone.
     */
    private boolean                                 isNeedConnect       = false;

    public MqttService(String clientId) {
        this.clientId = clientId;
    }

    /**
     * Built when the service object is constructed, so its reconnect timer is already ticking
     * before start is called.
     */
    private MqttCallback                            myMqttCallback      = new MqttCallback() {
                                                                            // Creating the timer starts the periodic reconnect check
                                                                            private MyCheckTimer checkTimer = new MyCheckTimer();

                                                                            @Override
                                                                            public void connectionLost(Throwable arg0) {
                                                                                // Only logs; recovery comes from the timer noticing
                                                                                // that the client is disconnected.
                                                                                VLog.i(TAG, "connectionLost.");
                                                                            }

                                                                            @Override
                                                                            public void deliveryComplete(IMqttDeliveryToken arg0) {
                                                                                try {
                                                                                    VLog.v(TAG, "MQTT Send Result:" + arg0.isComplete() + " |topics:" + arg0.getTopics()[0]
                                                                                            + "  |payload:" + arg0.getMessage());
                                                                                } catch (Exception e) {
                                                                                    VLog.e(TAG, "MQTT Send Result:" + arg0.isComplete() + " |topics:" + arg0.getTopics()[0], e);
                                                                                }

                                                                            }

                                                                            @Override
                                                                            public void messageArrived(String topic, MqttMessage msg) throws Exception {
                                                                                String body = new String(msg.getPayload());
                                                                                VLog.v(TAG, "MQTT Received topic:" + topic + "|payload:" + body);
                                                                                // Only topics containing "0/" are parsed. The body
                                                                                // must be a JSON object whose "msg" value is itself
                                                                                // a JSON string, and that string is parsed again
                                                                                // into the message passed on. A body that is not
                                                                                // valid JSON throws out of this callback.
                                                                                if(topic.contains("0/")) {
                                                                                    JSONObject json = new JSONObject(body);
                                                                                    if(json.has("msg")) {
                                                                                        // The sender id in "from" becomes the acceptor
                                                                                        // recorded on the response.
                                                                                        onP2P(json.optString("from"), topic, body, new JSONObject(json.optString("msg")));
                                                                                    }
                                                                                }
                                                                            }

                                                                        };

    /**
     * Tears down any previous client before start builds a new one. The callback is detached
     * first, so the old client cannot deliver messages into the new session. Failures are only
     * logged.
     */
    private void clean() {
        try {
            if (client != null) {
                client.setCallback(null);
                client.disconnectForcibly();
                client.close();
            }
        } catch (Exception e) {
            VLog.e(TAG, "clean mqtt client old environment", e);
        }
    }

    /**
     * Routes a parsed message by its msgid. Messages without a msgid are dropped, a msgid with a
     * waiting sendCmd completes that call, and anything else is looked up as a push by its action.
     * A reply that arrives after sendCmd timed out and removed its entry lands in the push branch
     * and is dropped unless its action maps to a mail.
     */
    private void onP2P(final String acceptor, final String topic, final String payload, final JSONObject msg) {

        if (!msg.has("msgid"))
            return;
        String msgid = msg.optString("msgid");
        String action = msg.optString("action");

        /** 找到 对应所等的指令包 **/
        MqttResponse rsp;
        synchronized (responseMap) {
            rsp = responseMap.get(msgid);
        }

        // 先获取指令应答
        if (rsp != null) {
            // Fields are written under the response's own lock, with code set last to CODE_OK.
            // isAnswered reads code under the same lock to end sendCmd's wait.
            synchronized (rsp) {
                rsp.topic = topic;
                rsp.payload = payload;
                rsp.msg = msg;
                rsp.code = MqttResponse.CODE_OK;
            }
        } else {// 未获取指令应答 且为推送

            // Unknown actions are ignored. Known ones run their handler on a new thread, so slow
            // handling does not hold up the Paho callback thread.
            final MqttMail mqttMail = MqttMail.getByAction(action);
            if (mqttMail == null)
                return;
            new VRunnable("MQTT_MAIL") {
                @Override
                public void vrun() {
                    // Push responses have no request and are created already successful; the
                    // handler is chosen by the mail's model.
                    MqttResponse mailRsp = new MqttResponse(null, MqttResponse.CODE_OK);
                    mailRsp.acceptor = acceptor;
                    mailRsp.mail = mqttMail;
                    mailRsp.topic = topic;
                    mailRsp.payload = payload;
                    mailRsp.msg = msg;
                    MqttApiHandlerMgr.getHandler(mailRsp.mail.model).handleMail(mqttMail, mailRsp);

                }
            }.start();
        }

    }

    /**
     * Requires client to exist. It connects only when not already connected and then subscribes
     * again, because with clean sessions the broker keeps no subscriptions across connections.
     * MQTT errors are logged and left for the next timer tick to retry.
     */
    private void reConnect() {
        try {
            if (client.isConnected())
                return;
            client.connect(options);
            client.subscribe(MQTT_TOPICS_FLAGS, MQTT_TOPICS_QOS);
        } catch (MqttException e) {
            VLog.e(TAG, e);
        }
    }

    private class MyCheckTimer extends Timer {

        TimerTask   reconnectTask   = new TimerTask() {

                                        @Override
                                        public void run() {
                                            // Runs every 500 ms with no initial delay, and does
                                            // nothing while isNeedConnect is false.
                                            if (!isNeedConnect) {
                                                return;
                                            }
                                            reConnect();
                                        }
                                    };

        public MyCheckTimer() {
           new VRunnable("MQTT_CONN_CHECKER") {
                @Override
                public void vrun() {
                    MyCheckTimer.this.schedule(reconnectTask, 0, 500);
                }
            }.start();
        }
    }

    public String getClientId() {
        return clientId;
    }

    public boolean isRunning() {
        return client != null && client.isConnected();
    }

    /**
     * Reads code under the response's lock, so the polling thread sees the value written by onP2P
     * on the callback thread.
     */
    private static boolean isAnswered(MqttResponse rsp) {
        synchronized (rsp) {
            return rsp.isSuccess();
        }
    }

    /**
     * Blocks the calling thread. For commands with a result, it returns the response that onP2P
     * filled with CODE_OK, or the response still at CODE_TIMEOUT if no reply came in time. For
     * other commands it returns CODE_OK right after publishing. Any failure yields the
     * MqttException reason code or CODE_UNKNOWN.
     */
    public MqttResponse sendCmd(MqttRequest request) {
        MqttResponse rsp = null;
        try {
            // The placeholder is registered before publishing, so a reply that arrives before the
            // wait loop starts still finds it.
            if (request.cmd.hasResult()) {
                rsp = new MqttResponse(request, MqttResponse.CODE_TIMEOUT);
                synchronized (responseMap) {
                    responseMap.put(request.msgid, rsp);
                }
            }
            // Published at the command's own QoS, without the retained flag.
            client.publish(request.topic, request.getPayload().getBytes(), request.cmd.qos, false);
            if (request.cmd.hasResult()) {
                long startTime = System.currentTimeMillis();
                long timeout = request.cmd.timeout;

                // Sleeps before each check, so at least one 100 ms sleep always happens. It stops
                // once answered or once timeout milliseconds have passed, so a timeout of 3000
                // means about 30 checks, and the wait can overrun by up to one sleep.
                do {
                    TimeUtils.sleep(100);
                } while (!isAnswered(rsp) && (System.currentTimeMillis() - startTime) < timeout);
            } else {
                rsp = new MqttResponse(request, MqttResponse.CODE_OK);
            }
        } catch (Exception e) {
            VLog.e(TAG, e);
            if (e instanceof MqttException) {
                rsp = new MqttResponse(request, ((MqttException) e).getReasonCode());
            } else {
                rsp = new MqttResponse(request, MqttResponse.CODE_UNKNOWN);
            }
        } finally {
            // The entry is removed after a timeout or exception too, so late replies are not
            // matched to a finished call. Commands without a result never add an entry, so removal
            // does nothing for them.
            synchronized (responseMap) {
                responseMap.remove(request.msgid);
            }
        }

        return rsp;
    }

    /**
     * Replaces any existing client with a new one that keeps state only in memory, then connects
     * once on the calling thread. A failed first connect is only logged, so start can return
     * disconnected while the timer keeps retrying. Constructor errors and a null password throw to
     * the caller.
     */
    public void start(MqttConfig conf) throws Exception {
        clean();
        client = new MqttClient(conf.tcp(), clientId, new MemoryPersistence());
        options = new MqttConnectOptions();
        options.setCleanSession(true);
        options.setKeepAliveInterval(CLIENT_KEEP_ALIVE);
        options.setUserName(conf.username);
        options.setPassword(conf.password.toCharArray());
        client.setCallback(myMqttCallback);
        reConnect();
        // Only from here on does the timer retry a failed or dropped connection.
        isNeedConnect = true;

    }

    /**
     * Clears isNeedConnect before disconnecting, so the timer does not reconnect right away. The
     * client object is kept, and the timer keeps ticking idle, so start is needed to go online
     * again.
     */
    public void stop() {
        isNeedConnect = false;
        if (client != null && client.isConnected()) {
            try {
                client.disconnect();
            } catch (Exception e) {
                VLog.e(TAG, e);
            }
        }
    }
}
