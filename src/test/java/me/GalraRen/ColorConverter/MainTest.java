/*
 * Runs the plugin end to end in StubServer over a temporary folder, typing player chat, player
 * commands and console commands, and compares what was printed. A restart inside one test keeps
 * the folder, so an edited config.yml is read again rather than replaced.
 */
package me.GalraRen.ColorConverter;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.plugin.java.StubServer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private StubServer server;

    private void start(String... permissions) throws Exception {
        System.setOut(new PrintStream(output, true));
        server = new StubServer(folder.getRoot(), new File("target/classes"), "Steve", permissions);
    }

    private String type(String... lines) throws Exception {
        output.reset();
        for (String line : lines) {
            server.input(line);
        }
        return output.toString();
    }

    private static String g(String hex) {
        return "<Steve> " + ChatColor.of(hex) + "g\n";
    }

    @Test
    public void chatColoursNeedPermissionAndCustomOnesNeed116() throws Exception {
        start();
        assertEquals("<Steve> &cc\n", type("&cc"));
        // With the colour permission, &c turns into a section-sign code and both &g and &G become
        // #ff8c00.
        start("colorconverter.colors");
        assertEquals("<Steve> \u00a7cc\n" + g("#ff8c00") + g("#ff8c00"), type("&cc", "&gg", "&Gg"));
        // The stub reports this property as the MC version and the server is not restarted, so
        // these expectations rely on the version being read for each line.
        System.setProperty("mc.version", "1.15.2");
        assertEquals("<Steve> &gg\n", type("&gg"));
        System.setProperty("mc.version", "1.17.1");
        assertEquals(g("#ff8c00"), type("&gg"));
        System.clearProperty("mc.version");
    }

    @Test
    public void reloadTakesEditsForAdminsAndConsole() throws Exception {
        start("colorconverter.colors");
        File config = new File(folder.getRoot(), "plugins/ColorConverter/config.yml");
        Files.write(config.toPath(), "Color-&g: '#000001'".getBytes());
        // Steve lacks colorconverter.admin and is refused, so &g keeps #ff8c00 until the console
        // reloads, which prints nothing.
        assertEquals("[to Steve] \u00a7cYou do not have permission to use this command!\n" + g("#ff8c00") + g("#000001"),
                type("/colorconverter reload", "&gg", ">colorconverter reload", "&gg"));
        // Restarting reads the file without copying the default over it, so #000001 holds until
        // the admin reloads.
        start("colorconverter.colors", "colorconverter.admin");
        Files.write(config.toPath(), "Color-&g: '#000002'".getBytes());
        assertEquals(g("#000001"), type("&gg"));
        type("/colorconverter reload");
        assertEquals(g("#000002"), type("&gg"));
    }

    @Test
    public void panelAloneAndUsageForUnknownArgument() throws Exception {
        start();
        String[] panel = type("/colorconverter").split("\n");
        assertEquals(3, panel.length);
        assertEquals("[to Steve] " + ChatColor.of("#ffff66") + "Version: " + ChatColor.of("#ffffff") + "1.0", panel[1]);
        // An unknown argument gets a usage line; the bare command from the console prints nothing.
        assertEquals("[to Steve] /colorconverter [reload]\n", type("/colorconverter foo", ">colorconverter"));
    }
}
