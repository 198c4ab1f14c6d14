/*
 * Runs the TurtleChase plugin inside the console-driven Main server and checks the text it prints.
 * enable points System.out at a buffer before it builds the server. run then clears that buffer,
 * feeds it command lines and returns what they printed, and restore hands the console back after
 * each test. start deletes the saved players file first, so each test begins with no saved names.
 */
package com.evterex.dstc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.craftbukkit.Main;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class TurtleChaseTest {
    private static final String ESCAPE = "barely manage to escape";
    private static final String NEXT_CHAPTER = "teleported to the next chapter";

    private final File players = new File("plugins/VoxelDSTC/players");
    private final PrintStream console = System.out;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Main server;

    @Before
    public void start() {
        players.delete();
        enable();
    }

    @After
    public void restore() {
        System.setOut(console);
    }

    private void enable() {
        System.setOut(new PrintStream(out, true));
        server = new Main("DSTC");
        server.enable(new TurtleChase());
    }

    private String run(String... lines) {
        out.reset();
        for (String line : lines) {
            server.command(line);
        }
        return out.toString();
    }

    private static int count(String text, String part) {
        // Split with limit -1 keeps a trailing empty piece, so a match at the very end still
        // counts: "a x" split on "x" gives ["a ", ""], which is one match. part is read as a
        // regular expression, and the texts passed here have no special characters.
        return text.split(part, -1).length - 1;
    }

    @Test
    public void enableKnowsSavedNamesHoldsTheNightAndStopCancelsTasks() throws Exception {
        players.getParentFile().mkdirs();
        Files.write(players.toPath(), "Saved\n".getBytes());
        // A second enable reads the file written above, and its new Main replaces the one start
        // made as Bukkit's server.
        enable();
        assertFalse(run("join Saved").contains("teleported"));
        // With the plugin's task running, 20 ticks from 20990 end at 15000 instead of 21010.
        assertTrue(run("tick", "time set 20990", "tick 20", "time").contains("DSTC time 15000"));
        // After stop the clock runs freely, 20990 + 40 = 21030, so none of the plugin's tasks is
        // left.
        assertTrue(run("stop", "time set 20990", "tick 40", "time").contains("DSTC time 21030"));
    }

    @Test
    public void joinFixesTimeResendsChunkAndPlacesNewNamesOnce() throws Exception {
        String join = run("join Zed", "join Newcomer");
        assertTrue(join.contains("Newcomer player time 21000"));
        assertTrue(join.contains("Newcomer teleported to -200.5, 79.5, 117.5"));
        assertFalse(join.contains("Packet51MapChunk"));
        // The chunk packet waits for the next tick instead of going out during join. Its corner,
        // -208, 112, holds -200.5, 117.5: floor gives -201 and 117, a shift right by 4 gives chunk
        // -13 and 7, and times 16 gives -208 and 112.
        assertTrue(run("tick").contains("Newcomer <- Packet51MapChunk at -208, 0, 112 size 16x128x16"));
        List<String> saved = Files.readAllLines(players.toPath());
        List<String> sorted = new ArrayList<String>(saved);
        Collections.sort(sorted);
        assertTrue(saved.contains("Newcomer") && saved.contains("Zed"));
        assertEquals(sorted, saved);
        assertFalse(run("join Newcomer").contains("teleported"));
    }

    @Test
    public void deathInEscapeBoxClearsEveryoneAndMovesAllOn() {
        run("join Ann", "join Ben", "move Ann -380 64 826", "die Ann");
        String respawn = run("respawn Ann");
        assertTrue(respawn.contains("Ann inventory cleared") && respawn.contains("Ben inventory cleared"));
        assertEquals(2, count(respawn, ESCAPE));
        assertTrue(respawn.contains("Ben teleported to 284.0, 37.0, 710.0"));
        assertTrue(respawn.contains("Ann respawned at 284.0, 37.0, 710.0"));
        // Ann now stands at the respawn point 284, 37, 710, so this death is outside the box.
        assertFalse(run("die Ann", "respawn Ann").contains("inventory cleared"));
    }

    @Test
    public void otherRecordedDeathsSendTheOthersToTheNextChapter() {
        // Only y differs from the escape test, 65 against 64, and that turns the escape into a
        // recorded death.
        run("join Cal", "join Dee", "move Cal -380 65 826", "die Cal");
        String respawn = run("respawn Cal");
        assertEquals(0, count(respawn, ESCAPE));
        assertTrue(respawn.contains("Dee message: \u00a7cSomeone has died"));
        assertFalse(respawn.contains("Cal message"));
        assertTrue(respawn.contains("Dee teleported to 284.0, 37.0, 710.0"));
        assertTrue(respawn.contains("Cal respawned at 284.0, 37.0, 710.0"));
        assertTrue(run("move Cal -700 60 -600", "die Cal", "respawn Cal").contains(NEXT_CHAPTER));
    }

    @Test
    public void bedSpawnsAndDeathsOutsideTheBoxChangeNothing() {
        run("join Eve", "join Fay");
        assertFalse(run("move Eve 1 60 0", "die Eve", "respawn Eve").contains("inventory cleared"));
        assertFalse(run("move Eve -701 60 0", "die Eve", "respawn Eve").contains("inventory cleared"));
        assertFalse(run("move Eve 0 60 1201", "die Eve", "respawn Eve").contains("inventory cleared"));
        // A bed respawn keeps the server's spawn, 0, 64, 0, even for a death inside the area.
        String bed = run("move Eve -400 60 810", "die Eve", "respawn Eve bed");
        assertFalse(bed.contains("inventory cleared"));
        assertTrue(bed.contains("Eve respawned at 0.0, 64.0, 0.0"));
    }

    @Test
    public void rulesKeepFoodPaintingsAndAClearSkyWithoutCreatures() {
        run("join Gus");
        // A level of 2 is raised to 5, while 8 passes unchanged.
        assertTrue(run("hunger Gus 2").contains("Gus food level 5"));
        assertTrue(run("hunger Gus 8").contains("Gus food level 8"));
        assertTrue(run("painting ENTITY").contains("PaintingBreakEvent cancelled"));
        assertTrue(run("painting FIRE").contains("PaintingBreakEvent passed"));
        assertTrue(run("spawn ZOMBIE").contains("CreatureSpawnEvent cancelled"));
        assertTrue(run("weather rain").contains("WeatherChangeEvent cancelled"));
        assertTrue(run("weather clear").contains("WeatherChangeEvent passed"));
        assertTrue(run("thunder on").contains("ThunderChangeEvent cancelled"));
        assertTrue(run("thunder off").contains("ThunderChangeEvent passed"));
        assertTrue(run("lightning").contains("LightningStrikeEvent cancelled"));
    }

    @Test
    public void heldMapsAreSentOnceASessionAfterTheHoldOffAndOnEverySwitch() throws Exception {
        run("join Hal", "give Hal 0 MAP 3", "give Hal 2 STONE", "paint 3 5 7 12");
        assertEquals(0, count(run("move Hal 1 60 1"), "Packet131"));
        // The map is not sent right after joining; once 600 ms have passed, the next move sends
        // it.
        Thread.sleep(600);
        String sent = run("move Hal 1 60 2");
        assertEquals(128, count(sent, "Hal <- Packet131 item 358 map 3"));
        // Colour 12 painted at x 5, y 7 shows as byte 10 of column 5, because the rows start at
        // byte 3 of the packet.
        assertTrue(sent.contains("column 5: 10=12\n"));
        assertTrue(sent.contains("column 6:\n"));
        assertEquals(0, count(run("move Hal 1 60 3"), "Packet131"));
        // Switching to an empty slot or to stone sends nothing.
        assertEquals(0, count(run("hold Hal 1", "hold Hal 2"), "Packet131"));
        // Each switch onto the map slot sends all 128 columns again, 2 x 128 = 256, even when the
        // slot does not change.
        assertEquals(256, count(run("hold Hal 0", "hold Hal 0"), "Packet131"));
    }
}
