package app.util;

import android.app.Application;
import android.net.LocalSocket;
import android.net.LocalSocketAddress;
import android.os.Build;
import android.os.Process;

import app.common.StringHelper;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class SocketClient {
    public static String socketName = "";
    LocalSocket socket;
    boolean connected;
    ByteBuffer buffer;
    private static SocketClient instance = new SocketClient();

    public void connect() {
        if (!connected) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    socket = new LocalSocket(LocalSocket.SOCKET_STREAM);
                }

                DebugLogger.logMessage(socketName);
                socket.connect(new LocalSocketAddress(socketName, LocalSocketAddress.Namespace.ABSTRACT));
                connected = true;
            } catch (IOException e) {
                e.printStackTrace();
                connected = false;
                try {
                    socket.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public static SocketClient getInstance() {
        return instance;
    }

    public void init(Application app) {
        socketName = StringHelper.builder("").append(Process.myPid()).toString();
        buffer = ByteBuffer.allocate(1024);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
    }

    public void send(String command, int code) {
        TaskExecutor.getInstance().execute(new SendCommandTask(this, command, code));
    }
}
