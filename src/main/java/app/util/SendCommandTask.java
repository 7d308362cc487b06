package app.util;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.Buffer;

class SendCommandTask implements Runnable {

    final String command;
    final int code;
    final SocketClient client;

    SendCommandTask(SocketClient client, String command, int code) {
        this.client = client;
        this.command = command;
        this.code = code;
    }

    @Override
    public void run() {
        try {
            client.connect();
            if (client.connected) {
                DebugLogger.logMessage("connect", client.connected, command);
                OutputStream outputStream = client.socket.getOutputStream();
                client.buffer.putInt(command.getBytes().length);
                client.buffer.put(command.getBytes());
                client.buffer.putInt(code);
                byte[] bytes = new byte[client.buffer.position()];
                ((Buffer) client.buffer).position(0);
                client.buffer.get(bytes);
                outputStream.write(bytes);
                outputStream.flush();
                ((Buffer) client.buffer).clear();
            }
        } catch (IOException e) {
            e.printStackTrace();
            ((Buffer) client.buffer).clear();
            client.connected = false;
            try {
                client.socket.close();
            } catch (IOException ignored) {
            }
        }
    }
}
