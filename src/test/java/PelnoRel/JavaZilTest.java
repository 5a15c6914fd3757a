/*
 * JUnit 4 tests that drive the bell program's AraclarNesnesi object directly, pressing its
 * buttons, setting its fields and calling ZilCalmaKontrolu and MuzikCalmaKontrolu by hand instead
 * of waiting for a clock. Each test that opens the program copies the Dosyalar folder into a
 * per-test temporary folder and builds the object with ProgramiAc. It then stores that object in
 * the Araclar field, which the @After method Kapat uses to call MP3Dur and dispose the window.
 * Playback is observed through Araclar.Muzik, a Music thread whose CalmaListesi holds full paths.
 * Loudness is read by Tepe from the bytes appended to the file named by ZIL_SES_DOSYASI. Several
 * tests start outside processes (a second JVM, trayer, python3 http.server) and end them in
 * finally blocks.
 */
package PelnoRel;

import PelleRex.Araclarim.DosyaIslemleriAraclari;
import PelleRex.Araclarim.Sistem;

import java.awt.Component;
import java.awt.Container;
import java.awt.Insets;
import java.awt.MenuItem;
import java.awt.SystemTray;
import java.awt.TrayIcon;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.*;

//Run under Xvfb with the stand-ins of stubs/ (pom.xml sets PATH, ALSA_CONFIG_PATH, ZIL_SES_DOSYASI, jdk.net.hosts.file).
public class JavaZilTest {

    static {
        //Sistem.MesajVer opens modal dialogs: close them so that no test hangs.
        new Timer(100, e -> {
            // The Swing Timer ticks on the event dispatch thread every 100 ms for the whole JVM
            // and is never stopped; each tick disposes every showing JDialog, whatever opened it.
            for (Window Pencere : Window.getWindows()) {
                if (Pencere instanceof JDialog && Pencere.isShowing()) {
                    Pencere.dispose();
                }
            }
        }).start();
    }

    /**
     * TemporaryFolder makes a fresh root before each test and deletes it afterwards, so copied and
     * written files never outlive one test.
     */
    @Rule
    public TemporaryFolder Gecici = new TemporaryFolder();
    /**
     * JUnit builds a new test instance per test, so this starts null in every test and is set only
     * by tests that open the program.
     */
    AraclarNesnesi Araclar;

    @After
    public void Kapat() {
        // Null in tests that never opened the program, such as araclar or
        // kurallarMuzikSaatleriVeEksikSaatDosyasi, which builds only a local object.
        if (Araclar != null) {
            Araclar.MP3Dur();
            Araclar.UygulamaEkrani.dispose();
        }
    }

    //A copy of the shipped Dosyalar/, so that no test writes into it.
    File DosyalariKopyala() throws IOException {
        // Hedef lies under the temporary root, so the copy is removed with it.
        Path Kaynak = Paths.get("Dosyalar"), Hedef = Gecici.getRoot().toPath().resolve("Dosyalar");
        // Files.walk yields each folder before its contents, and Files.copy of a folder creates an
        // empty one, so every target folder exists before its files are copied in;
        // try-with-resources closes the stream's directory handles.
        try (Stream<Path> Yollar = Files.walk(Kaynak)) {
            for (Path Yol : (Iterable<Path>) Yollar::iterator) {
                // relativize gives a path such as Melodiler/Melodi10.mp3, joined to Hedef as a
                // string; the walk's first entry, Kaynak itself, maps to Hedef.
                Files.copy(Yol, Hedef.resolve(Kaynak.relativize(Yol).toString()), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        return Hedef.toFile();
    }

    //As PelnoRel_2.main joins it, with Dosyalar pointed at the given folder; the tests drive the timer's methods.
    AraclarNesnesi ProgramiAc(File Dosyalar) {
        AraclarNesnesi Yeni = new AraclarNesnesi();
        // A trailing slash is added because paths are then formed by plain string joins, as
        // Dosyalar(...) below does with Araclar.Dosyalar + Ad.
        Yeni.Dosyalar = Dosyalar.getPath() + "/";
        // Bell times and settings are read before ElemanlariYerlestir builds the fields;
        // acilistaSekmelerZillerVeMelodilerGelir checks that the built fields show what was read.
        Yeni.ZilleriOku();
        Yeni.AyarlariOku();
        Yeni.ElemanlariYerlestir();
        return Yeni;
    }

    /**
     * Polls Kosul every 50 ms; the deadline is checked only after a failed check, so with
     * Milisaniye 1000 the condition is tried about 20 times and false comes back a little after
     * the second has passed.
     */
    static boolean Bekle(BooleanSupplier Kosul, long Milisaniye) throws InterruptedException {
        long Son = System.currentTimeMillis() + Milisaniye;
        while (!Kosul.getAsBoolean()) {
            if (System.currentTimeMillis() > Son) {
                return false;
            }
            Thread.sleep(50);
        }
        return true;
    }

    //Music.run holds the thread's monitor, so join() would wait for the whole list.
    static boolean Durdu(Music Calan) throws InterruptedException {
        // False means the thread still runs after about 1 s.
        return Bekle(() -> !Calan.isAlive(), 1000);
    }

    static File SesDosyasi() {
        // Set in the environment of the test run; new File throws NullPointerException if the
        // variable is absent.
        return new File(System.getenv("ZIL_SES_DOSYASI"));
    }

    //The loudest sample that the stand-in sound card took after byte Baslangic.
    static int Tepe(long Baslangic) throws IOException {
        // The whole file is read on each call; Baslangic is a byte length taken before playback,
        // so only sound written since then is measured.
        byte[] Ses = Files.readAllBytes(SesDosyasi().toPath());
        int Tepe = 0;
        for (int i = (int) Baslangic; i + 1 < Ses.length; i += 2) {
            // Samples are 16-bit little-endian signed: the low byte is masked with 0xff, and the
            // high byte keeps its sign through the shift and the short cast. For example, bytes
            // 0x00 and 0x80 give -32768, whose int absolute value is 32768.
            Tepe = Math.max(Tepe, Math.abs((short) ((Ses[i] & 0xff) | (Ses[i + 1] << 8))));
        }
        return Tepe;
    }

    /**
     * Builds the full paths the program is expected to queue; Araclar.Dosyalar already ends in a
     * slash, and Araclar must be set first.
     */
    List<String> Dosyalar(String... Adlar) {
        List<String> Liste = new ArrayList<>();
        for (String Ad : Adlar) {
            Liste.add(Araclar.Dosyalar + Ad);
        }
        return Liste;
    }

    @Test
    public void acilistaSekmelerZillerVeMelodilerGelir() throws Exception {
        File D = DosyalariKopyala();
        StringBuilder Saatler = new StringBuilder();
        // Writes 120 lines, one per minute from 08:00 to 09:59; for i = 75 the hour is 8 + 1 and
        // the minute 15, giving "09:15,".
        for (int i = 0; i < 120; i++) {
            Saatler.append(String.format("%02d:%02d,\n", 8 + i / 60, i % 60));
        }
        Files.write(new File(D, "Ayarlar/Saatler.txt").toPath(), Saatler.toString().getBytes());
        Araclar = ProgramiAc(D);

        assertEquals("Java Zil sürüm 6.4", Araclar.UygulamaEkrani.getTitle());
        // Three tabs, the third titled Ayarlar.
        assertEquals(3, Araclar.Sekmeler.getTabCount());
        assertEquals("Ayarlar", Araclar.Sekmeler.getTitleAt(2));
        for (int i = 0; i < 120; i++) {
            assertEquals(String.format("%02d:%02d", 8 + i / 60, i % 60), Araclar.Zil[i].getText());
        }
        // Each of the three melody lists must hold three entries with Melodi10.mp3 first, and its
        // selection must come from the copied settings, which differ per list.
        JComboBox[] Listeler = {Araclar.GirisZiliListesi, Araclar.OgretmenZiliListesi, Araclar.CikisZiliListesi};
        String[] Secilenler = {"Melodi13.mp3", "Sarisin.mp3", "Melodi10.mp3"};
        for (int i = 0; i < 3; i++) {
            assertEquals(3, Listeler[i].getItemCount());
            assertEquals("Melodi10.mp3", Listeler[i].getItemAt(0));
            assertEquals(Secilenler[i], Listeler[i].getSelectedItem());
        }
    }

    @Test
    public void hemenCalDugmeleriDosyalariniCalar() throws Exception {
        Araclar = ProgramiAc(DosyalariKopyala());
        // Each row holds a button, the expected Mesaj text and the expected play list; the student
        // and teacher bells queue an announcement after the melody, the other buttons a single
        // file.
        Object[][] Dugmeler = {
            {Araclar.OgrenciZiliCal, "Öğrenci Zili Çalıyor", Dosyalar("Melodiler/Melodi13.mp3", "Anonslar/0.mp3")},
            {Araclar.OgretmenZiliCal, "Öğretmen Zili Çalıyor", Dosyalar("Melodiler/Sarisin.mp3", "Anonslar/1.mp3")},
            {Araclar.CikisZiliCal, "Çıkış Zili Çalıyor", Dosyalar("Melodiler/Melodi10.mp3")},
            {Araclar.IstiklalMarsiCal, "İstiklal Marşı Çalıyor", Dosyalar("Marslar/IstiklalMarsi1.mp3")},
            {Araclar.SaygiDurusluIstiklalCal, "Saygı Duruşu ve İstiklal Marşı Çalıyor", Dosyalar("Marslar/SaygiDurusuIstiklalMarsi1.mp3")},
            {Araclar.SirenCal, "Siren Çalıyor", Dosyalar("Marslar/Siren1.mp3")},
        };
        for (Object[] Dugme : Dugmeler) {
            // MuzikCalOnay is ticked before each press and must be unticked by it, so every manual
            // play button also switches the music broadcast off.
            Araclar.MuzikCalOnay.setSelected(true);
            ((AbstractButton) Dugme[0]).doClick(0);
            assertEquals(Dugme[1], Araclar.Mesaj.getText());
            assertEquals(Dugme[2], Araclar.Muzik.CalmaListesi);
            assertFalse(Araclar.MuzikCalOnay.isSelected());
        }
    }

    @Test
    public void durZiliVeArdindakiAnonsuKeser() throws Exception {
        Araclar = ProgramiAc(DosyalariKopyala());
        Araclar.OgrenciZiliCal.doClick(0);
        Music Calan = Araclar.Muzik;
        // Waits up to 2 s for the Music thread to create its player, then 300 ms more so the
        // melody is under way before Dur is pressed.
        assertTrue(Bekle(() -> Calan.Mp3Calici != null, 2000));
        Thread.sleep(300);
        Araclar.ZillerDursun.doClick(0);
        assertEquals("Çalma işlemi durduruldu.", Araclar.Mesaj.getText());
        // Calan keeps the thread that was playing; Durdu waits up to 1 s for it to end, which also
        // covers the announcement queued after the melody.
        assertTrue("0.mp3 still plays after Dur", Durdu(Calan));
    }

    @Test
    public void zilSaatleriKaydedilipOkunur() throws Exception {
        Araclar = ProgramiAc(DosyalariKopyala());
        // Index 4 and index 119 are written through the text fields; index 5 is expected empty
        // after the save and read.
        Araclar.Zil[4].setText("08:40");
        Araclar.Zil[119].setText("17:45");
        Araclar.ZilleriKaydet();
        // A second object, never laid out, reads the file, so the check cannot see the first
        // object's fields.
        AraclarNesnesi Okunan = new AraclarNesnesi();
        Okunan.Dosyalar = Araclar.Dosyalar;
        Okunan.ZilleriOku();
        assertEquals("08:40", Okunan.ZilSaatleri[4].trim());
        assertEquals("17:45", Okunan.ZilSaatleri[119].trim());
        assertEquals("", Okunan.ZilSaatleri[5].trim());
    }

    //The new bell that ZilCalmaKontrolu starts at the given time, or null.
    Music ZilZamani(String Saat) {
        // A new Music object in Araclar.Muzik means a bell started; the same reference means none
        // did.
        Music Onceki = Araclar.Muzik;
        Araclar.SuanSaatDakika = Saat;
        Araclar.ZilCalmaKontrolu();
        return Araclar.Muzik == Onceki ? null : Araclar.Muzik;
    }

    @Test
    public void otomatikZillerSaatindeBirKezCalar() throws Exception {
        Araclar = ProgramiAc(DosyalariKopyala());
        // Zil[3], Zil[4] and Zil[5] ring on weekdays as student, teacher and exit bells, while
        // Zil[60] rings only with HaftaSonu set, as the assertions below show.
        Araclar.Zil[3].setText("08:30");
        Araclar.Zil[4].setText("08:40");
        Araclar.Zil[5].setText("08:50");
        Araclar.Zil[60].setText("09:30");

        assertEquals(Dosyalar("Melodiler/Melodi13.mp3", "Anonslar/0.mp3"), ZilZamani("08:30").CalmaListesi);
        // A second check in the same minute must not start another bell.
        assertNull("twice in one minute", ZilZamani("08:30"));
        assertEquals(Dosyalar("Melodiler/Sarisin.mp3", "Anonslar/1.mp3"), ZilZamani("08:40").CalmaListesi);
        assertEquals(Dosyalar("Melodiler/Melodi10.mp3"), ZilZamani("08:50").CalmaListesi);
        assertNull("weekend bell on a weekday", ZilZamani("09:30"));

        Araclar.HaftaSonu = true;
        assertNull("weekday bell on a weekend", ZilZamani("08:30"));
        assertEquals(Dosyalar("Melodiler/Melodi13.mp3", "Anonslar/0.mp3"), ZilZamani("09:30").CalmaListesi);
        Araclar.ZillerDursun.doClick(0);
        // After Dur, a check in the same minute must not restart the bell.
        assertNull("again in the minute that Dur stopped", ZilZamani("09:30"));

        Araclar.HaftaSonu = false;
        // Ticking ZilCalma stops automatic bells even at a matching weekday time.
        Araclar.ZilCalma.setSelected(true);
        assertNull("while Zilleri Çalma is ticked", ZilZamani("08:30"));
    }

    @Test
    public void kapanmaSaatindeBilgisayarKapanir() throws Exception {
        File D = DosyalariKopyala();
        // With under 15 s left in the minute, sleeps to second 1 of the next minute so the HH:mm
        // below stays current while the child starts; at second 50 it sleeps 11 s.
        if (LocalTime.now().getSecond() > 45) {
            Thread.sleep((61 - LocalTime.now().getSecond()) * 1000L);
        }
        String Simdi = LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm"));
        Path Ayarlar = new File(D, "Ayarlar/Ayarlar.txt").toPath();
        // String.replace swaps every 18:00 in the settings text for the current minute, which
        // becomes the closing time.
        Files.write(Ayarlar, new String(Files.readAllBytes(Ayarlar)).replace("18:00", Simdi).getBytes());
        File Kayit = new File(Gecici.getRoot(), "shutdown.txt");

        // The program's main class runs in a second JVM with the test's class path, so the program
        // ending its own process does not end the test JVM.
        ProcessBuilder Program = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-cp", System.getProperty("java.class.path"), "PelnoRel.PelnoRel_2");
        Program.directory(Gecici.getRoot()).inheritIO();
        // stubs/ comes first on PATH, so its commands are found before the system's; the test then
        // expects the file named by SHUTDOWN_KAYDI to hold the single line "-h now".
        Program.environment().put("PATH", new File("stubs").getAbsolutePath() + ":" + System.getenv("PATH"));
        Program.environment().put("SHUTDOWN_KAYDI", Kayit.getPath());
        Process Calisan = Program.start();
        try {
            // waitFor returns false if the program still runs after 60 s; the finally block kills
            // it either way.
            assertTrue("the program did not end at the closing time", Calisan.waitFor(60, TimeUnit.SECONDS));
            assertEquals(0, Calisan.exitValue());
            // The record may appear after the program exits, so it is polled for up to 5 s.
            assertTrue(Bekle(Kayit::exists, 5000));
            assertEquals(Arrays.asList("-h now"), Files.readAllLines(Kayit.toPath()));
        } finally {
            Calisan.destroyForcibly();
        }
    }

    @Test
    public void ayarlarKaydedilipGeriYuklenir() throws Exception {
        Araclar = ProgramiAc(DosyalariKopyala());
        // Every setting gets a value differing from the copied one and is saved through the real
        // button.
        Araclar.GirisZiliListesi.setSelectedItem("Sarisin.mp3");
        Araclar.OgretmenZiliListesi.setSelectedItem("Melodi10.mp3");
        Araclar.CikisZiliListesi.setSelectedItem("Melodi13.mp3");
        Araclar.KapanmaSaati.setText("17:30");
        Araclar.KapanmaSaatiHaftaSonu.setText("12:15");
        Araclar.MuzikCalBaslaSaati.setText("10:00");
        Araclar.MuzikCalBitisSaati.setText("10:40");
        Araclar.MuzikCalKlasoru = "/muzik";
        Araclar.MuzikCalSesYuzde.setText("40");
        Araclar.MuzikCalOnay.setSelected(true);
        Araclar.AyarlariKaydet.doClick(0);

        //Everything else back to the start, then read as at the next start.
        for (JComboBox Liste : Arrays.asList(Araclar.GirisZiliListesi, Araclar.OgretmenZiliListesi, Araclar.CikisZiliListesi)) {
            Liste.setSelectedIndex(0);
        }
        Araclar.KapanmaSaati.setText("");
        Araclar.KapanmaSaatiHaftaSonu.setText("");
        Araclar.MuzikCalSesYuzde.setText("");
        Araclar.MuzikCalOnay.setSelected(false);
        Araclar.MuzikCalKlasoru = null;
        // AyarlariOku must restore each cleared field from the saved file; the start and end times
        // were never cleared and are compared without trim.
        Araclar.AyarlariOku();

        assertEquals("Sarisin.mp3", Araclar.GirisZiliListesi.getSelectedItem());
        assertEquals("Melodi10.mp3", Araclar.OgretmenZiliListesi.getSelectedItem());
        assertEquals("Melodi13.mp3", Araclar.CikisZiliListesi.getSelectedItem());
        assertEquals("17:30", Araclar.KapanmaSaati.getText().trim());
        assertEquals("12:15", Araclar.KapanmaSaatiHaftaSonu.getText().trim());
        assertEquals("10:00", Araclar.MuzikCalBaslaSaati.getText());
        assertEquals("10:40", Araclar.MuzikCalBitisSaati.getText());
        assertEquals("/muzik", Araclar.MuzikCalKlasoru);
        assertEquals("40", Araclar.MuzikCalSesYuzde.getText());
        assertTrue(Araclar.MuzikCalOnay.isSelected());

        Araclar.OgrenciZiliCal.doClick(0);
        // The student bell must now begin with the saved entry melody, so the restored selection
        // feeds playback.
        assertEquals(Araclar.Dosyalar + "Melodiler/Sarisin.mp3", Araclar.Muzik.CalmaListesi.get(0));
    }

    @Test
    public void dinlemeDugmeleriYanindakiMelodiyiCalar() throws Exception {
        Araclar = ProgramiAc(DosyalariKopyala());
        Object[][] Dinlemeler = {
            {Araclar.GirisZiliDinle, Araclar.GirisZiliListesi},
            {Araclar.OgretmenZiliDinle, Araclar.OgretmenZiliListesi},
            {Araclar.CikisZiliDinle, Araclar.CikisZiliListesi},
        };
        for (Object[] Dinle : Dinlemeler) {
            ((JComboBox) Dinle[1]).setSelectedItem("Sarisin.mp3");
            JToggleButton Dugme = (JToggleButton) Dinle[0];
            // The first click of the toggle plays only the selected melody, with no announcement;
            // the second click must end that thread within 1 s.
            Dugme.doClick(0);
            Music Calan = Araclar.Muzik;
            assertEquals(Dosyalar("Melodiler/Sarisin.mp3"), Calan.CalmaListesi);
            assertTrue(Calan.isAlive());
            Dugme.doClick(0);
            assertTrue(Durdu(Calan));
        }
    }

    @Test
    public void muzikYayiniSaatlerindeAyarliSesleCalar() throws Exception {
        Araclar = ProgramiAc(DosyalariKopyala());
        // Two copies of one melody form the broadcast folder, so songs and bells can be compared
        // at the same source loudness.
        File Sarkilar = Gecici.newFolder("Sarkilar");
        for (String Sarki : new String[]{"a.mp3", "b.mp3"}) {
            Files.copy(new File(Araclar.Dosyalar, "Melodiler/Melodi10.mp3").toPath(), new File(Sarkilar, Sarki).toPath());
        }
        Araclar.MuzikCalKlasoru = Sarkilar.getPath();
        Araclar.MuzikCalBaslaSaati.setText("10:00");
        Araclar.MuzikCalBitisSaati.setText("11:00");
        Araclar.MuzikCalSesYuzde.setText("30");
        Araclar.MuzikCalOnay.setSelected(true);
        long Baslangic = SesDosyasi().length();

        Araclar.SuanSaatDakika = "10:30";
        Set<Music> Calanlar = new HashSet<>();
        long Bitis = System.currentTimeMillis() + 5000;
        // Calls MuzikCalmaKontrolu every 100 ms for at most 5 s; three distinct values of
        // Araclar.Muzik show that a new song starts when the previous one ends.
        while (Calanlar.size() < 3 && System.currentTimeMillis() < Bitis) {
            Araclar.MuzikCalmaKontrolu();
            Calanlar.add(Araclar.Muzik);
            Thread.sleep(100);
        }
        assertEquals("songs do not follow one another", 3, Calanlar.size());
        Music Sarki = Araclar.Muzik;
        assertTrue(Sarki.CalmaListesi.get(0).startsWith(Sarkilar.getPath()));

        //The third song has just begun.
        Araclar.SuanSaatDakika = "11:01";
        // 11:01 is past MuzikCalBitisSaati, so this check must end the playing song within 400 ms.
        Araclar.MuzikCalmaKontrolu();
        assertTrue("a song outside the hours", Bekle(() -> !Sarki.isAlive(), 400));
        int SarkiTepe = Tepe(Baslangic);

        //A bell outside the hours rings on; in the hours with no songs it is not played again.
        Araclar.Zil[0].setText("11:02");
        // Zil[0] at 11:02 starts an automatic bell, and a broadcast check outside the hours must
        // leave it playing for the 1 s that Durdu waits.
        Music OtomatikZil = ZilZamani("11:02");
        Araclar.MuzikCalmaKontrolu();
        assertFalse("a bell cut outside the hours", Durdu(OtomatikZil));
        Araclar.MP3Dur();
        assertTrue(Durdu(OtomatikZil));
        // With an empty folder, a check in the hours must not start anything, so Araclar.Muzik
        // stays the stopped bell's object.
        Araclar.MuzikCalKlasoru = Gecici.newFolder("Bos").getPath();
        Araclar.SuanSaatDakika = "10:30";
        Araclar.MuzikCalmaKontrolu();
        assertSame("the bell again as a song", OtomatikZil, Araclar.Muzik);

        Araclar.MuzikCalOnay.setSelected(false);
        Araclar.SuanSaatDakika = "10:30";
        // With the broadcast unticked, a check in the hours must not start a song either.
        Araclar.MuzikCalmaKontrolu();
        assertSame("a song while the broadcast is off", OtomatikZil, Araclar.Muzik);

        //The same sound as a bell, at full volume.
        Baslangic = SesDosyasi().length();
        // The exit bell plays Melodi10.mp3, the same file as the songs; with volume 30 the song
        // peak must be 0.27 to 0.33 of the bell peak, so a bell peak of 20000 allows 5400 to 6600.
        Araclar.CikisZiliCal.doClick(0);
        Music Zil = Araclar.Muzik;
        assertTrue(Bekle(() -> !Zil.isAlive(), 5000));
        int ZilTepe = Tepe(Baslangic);
        assertTrue(ZilTepe > 10000);
        assertEquals(0.3, (double) SarkiTepe / ZilTepe, 0.03);
    }

    @Test
    public void tepsidenGizliPencereAcilir() throws Exception {
        // trayer provides a system tray on the display; SystemTray.isSupported is polled for up to
        // 10 s while it starts.
        Process Tepsi = new ProcessBuilder("trayer").start();
        try {
            assertTrue("no tray under this display", Bekle(SystemTray::isSupported, 10000));
            Araclar = ProgramiAc(DosyalariKopyala());
            Sistem.ProgramiGizle();
            assertFalse(Araclar.UygulamaEkrani.isVisible());
            Sistem.TrayaYerles(Araclar.UygulamaEkrani);
            TrayIcon[] Ikonlar = SystemTray.getSystemTray().getTrayIcons();
            // Exactly one icon must have been added.
            assertEquals(1, Ikonlar.length);
            MenuItem Ac = Ikonlar[0].getPopupMenu().getItem(0);
            assertEquals("JavaZili Aç", Ac.getLabel());
            // dispatchEvent hands the action to the first menu item's listeners as a click would;
            // the window must then be visible.
            Ac.dispatchEvent(new ActionEvent(Ac, ActionEvent.ACTION_PERFORMED, Ac.getActionCommand()));
            assertTrue(Araclar.UygulamaEkrani.isVisible());
            // Removes the icon so that it does not remain in the JVM after this test.
            SystemTray.getSystemTray().remove(Ikonlar[0]);
        } finally {
            Tepsi.destroy();
        }
    }

    /**
     * Depth-first search in component order for the first JEditorPane under Kap; returns null when
     * there is none.
     */
    static JEditorPane SayfayiBul(Container Kap) {
        for (Component Parca : Kap.getComponents()) {
            JEditorPane Bulunan = Parca instanceof JEditorPane ? (JEditorPane) Parca
                    : Parca instanceof Container ? SayfayiBul((Container) Parca) : null;
            if (Bulunan != null) {
                return Bulunan;
            }
        }
        return null;
    }

    @Test
    public void webPanelindeSitedekiSayfaGorunur() throws Exception {
        Process Site = new ProcessBuilder("python3", "-m", "http.server", "80", "--bind", "127.0.0.1", "-d", "stubs/zilsitesi").start();
        try {
            // Opening a TCP connection succeeds only once the server listens; the socket is closed
            // at once.
            assertTrue(Bekle(() -> {
                try (Socket Baglanti = new Socket("127.0.0.1", 80)) {
                    return true;
                } catch (IOException e) {
                    return false;
                }
            }, 10000));
            Araclar = ProgramiAc(DosyalariKopyala());
            JEditorPane Sayfa = SayfayiBul(Araclar.HemenCal);
            assertNotNull("no web panel", Sayfa);
            // The page loads after the window is built, so its text is polled for up to 10 s.
            assertTrue(Bekle(() -> Sayfa.getText().contains("the maker's page stands in here"), 10000));
            JScrollPane Kaydirma = (JScrollPane) SwingUtilities.getAncestorOfClass(JScrollPane.class, Sayfa);
            Container Panel = Kaydirma.getParent();
            Insets Kenar = Panel.getInsets();
            // The scroll pane must fill the panel minus its insets; a 400-pixel-wide panel with
            // 5-pixel left and right insets needs a width of 390.
            assertTrue("the page does not fill the panel", Bekle(() ->
                    Kaydirma.getWidth() == Panel.getWidth() - Kenar.left - Kenar.right
                    && Kaydirma.getHeight() == Panel.getHeight() - Kenar.top - Kenar.bottom, 5000));
        } finally {
            Site.destroy();
        }
    }

    @Test
    public void araclar() throws Exception {
        // newFolder("Klasor", "Alt") creates Klasor/Alt, and its parent is Klasor.
        File Klasor = Gecici.newFolder("Klasor", "Alt").getParentFile();
        for (String Ad : new String[]{"Alt/e.mp3", "b.mp3", "d.mp3", "a.mp3", "c.mp3", "c.txt"}) {
            new File(Klasor, Ad).createNewFile();
        }
        // With false, the names must be sorted, include e.mp3 from the subfolder and leave out
        // c.txt; with true, the first entry is the absolute path of Alt/e.mp3. A missing folder
        // gives null.
        assertEquals(Arrays.asList("a.mp3", "b.mp3", "c.mp3", "d.mp3", "e.mp3"),
                DosyaIslemleriAraclari.KlasordekiDosyalariOku(Klasor.getPath(), ".mp3", false));
        assertEquals(new File(Klasor, "Alt/e.mp3").getAbsolutePath(),
                DosyaIslemleriAraclari.KlasordekiDosyalariOku(Klasor.getPath(), ".mp3", true).get(0));
        assertNull(DosyaIslemleriAraclari.KlasordekiDosyalariOku(Klasor.getPath() + "/yok", ".mp3", false));

        assertEquals("z.mp3", DosyaIslemleriAraclari.DosyaIsminiAl("/x/y/z.mp3"));
        assertEquals("sarki_ogretmen_mp3", new DosyaIslemleriAraclari().DosyaAdiYap("  Şarkı Öğretmen!.mp3 "));
        assertEquals("audio/mpeg", DosyaIslemleriAraclari.DosyaMime("zil.mp3"));

        DosyaIslemleriAraclari.DosyaKaydet("bir\niki", "d.txt", Klasor.getPath() + "/");
        // Each saved line comes back with a newline after it, and a missing file reads as an empty
        // string.
        assertEquals("bir\niki\n", DosyaIslemleriAraclari.DosyadanOku("d.txt", Klasor.getPath() + "/"));
        assertEquals("", DosyaIslemleriAraclari.DosyadanOku("yok.txt", Klasor.getPath() + "/"));

        JComboBox<String> Kutu = new JComboBox<>(new String[]{"a", "b"});
        // The match ignores surrounding spaces, so " b " selects index 1.
        DosyaIslemleriAraclari.KomboBoxtakiElemaniSec(" b ", Kutu);
        assertEquals(1, Kutu.getSelectedIndex());
    }

    @Test
    public void kurallarMuzikSaatleriVeEksikSaatDosyasi() throws Exception {
        AraclarNesnesi Kural = new AraclarNesnesi();
        // Both ends of the range count: 12:00 and 13:00 are inside, 11:59 and 13:01 outside.
        String[][] Durumlar = {{"12:00", "true"}, {"13:00", "true"}, {"11:59", "false"}, {"13:01", "false"}};
        for (String[] Durum : Durumlar) {
            Kural.SuanSaatDakika = Durum[0];
            assertEquals(Durum[0], Boolean.valueOf(Durum[1]), Kural.ZamanKontrolu("12:00", "13:00"));
        }

        //No Saatler.txt: all 120 bells are empty.
        Kural.Dosyalar = Gecici.newFolder("Bos").getPath() + "/";
        Kural.ZilleriOku();
        for (int i = 0; i < 120; i++) {
            assertEquals("", Kural.ZilSaatleri[i]);
        }
    }
}
