// Stand-in for Minecraft's dedicated server, the host, which cannot be had here: a console server
// that runs each line of standard input as its one player's command and prints what comes back.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class Main {
    public static void main(String[] args) throws IOException {
        MinecraftServer server = new MinecraftServer(System.out::println);
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = input.readLine()) != null) {
            if (line.isBlank()) continue;
            System.out.println("> " + line);
            server.runCommand(line);
        }
    }
}
