/*
 * Static helpers for file and Swing chores: asking the user for a file or folder, getting a MIME
 * type from a file name, writing and reading text files, listing files and folders, and filling or
 * selecting JComboBox entries. The dialog's filter calls DosyaMime, so besides directories it
 * shows only names whose extension maps to one of the allowed MIME types. Paths are built by plain
 * string joining, so folder arguments must end with a separator. I/O errors reach the user as
 * Sistem.MesajVer dialogs, not as exceptions.
 */
package PelleRex.Araclarim;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

public class DosyaIslemleriAraclari {

    // <editor-fold defaultstate="collapsed" desc="Dosya İşlemleri">
    public static String IsletimSistemi = System.getProperty("os.name");
    /**
     * Working directory at startup; Sistem.TrayaYerles builds its tray icon path from it.
     */
    public static String CalismaKlasoru = System.getProperty("user.dir");

    //<editor-fold defaultstate="collapsed" desc="DosyaPenceresi">
    public static File YuklenecekDosyayiSor(String[] IzinVerilenMimeTipleri, String Aciklama, boolean KlasorSec) {
        // Stays null when the dialog is cancelled or closed, so callers must check for null.
        File Secim = null;
        JFileChooser DosyaPenceresi = new JFileChooser();
        // The dialog opens in the process working directory.
        DosyaPenceresi.setCurrentDirectory(new File("."));
        DosyaPenceresi.setDialogTitle(Aciklama);
        if (KlasorSec) {
            DosyaPenceresi.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        }
        DosyaPenceresi.setFileFilter(new FileFilter() {   //Sadece izin verilen türdeki dosyalar seçilebilir
            // Directories always pass so the user can still navigate; a file passes only if
            // DosyaMime maps its extension to one of the allowed types, and an unknown extension
            // maps to null and never matches.
            @Override public boolean accept(File f) { return f.isDirectory() || Arrays.asList(IzinVerilenMimeTipleri).contains(DosyaMime(f.getName())); }
            @Override public String getDescription() { return String.join(", ", IzinVerilenMimeTipleri); }
        });
        if (DosyaPenceresi.showOpenDialog(null) == JFileChooser.APPROVE_OPTION) {
            Secim = DosyaPenceresi.getSelectedFile();
        }

        return (Secim);
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="DosyaMime">
    public static String DosyaMime(String DosyaYolu) {
        // Looks only at the extension through the JDK's built-in file name map; no file is opened,
        // and an unknown extension gives null.
        return URLConnection.getFileNameMap().getContentTypeFor(DosyaYolu);
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Dosya İsmi Al">
    public String DosyaAdiYap(String DosyaAdi) {
        //Atıl Karakterler
        DosyaAdi = DosyaAdi.trim(); //Boşlukları Sil
        // Each character class collapses a whole run, so 'Çç' becomes a single 'c'. Example: '
        // Çiçek Şöleni.txt ' is trimmed and ends as 'cicek_soleni_txt'.
        DosyaAdi = DosyaAdi.replaceAll("[İı]+", "i"); // İ
        DosyaAdi = DosyaAdi.replaceAll("[Ğğ]+", "g"); // Ğ
        DosyaAdi = DosyaAdi.replaceAll("[Üü]+", "u"); // Ü
        DosyaAdi = DosyaAdi.replaceAll("[Şş]+", "s"); // Ş
        DosyaAdi = DosyaAdi.replaceAll("[Çç]+", "c"); // Ç  
        DosyaAdi = DosyaAdi.replaceAll("[Öö]+", "o"); // Ö
        // Everything else, including '.', '-' and spaces, becomes '_', with runs merged into one;
        // the Turkish letters must be mapped before this step or they would turn into '_' too.
        DosyaAdi = DosyaAdi.replaceAll("[^a-zA-Z0-9_]+", "_"); // Harfler ve Sayılar 0 dan 9 ya kadar
        DosyaAdi = DosyaAdi.toLowerCase(); // Küçük Harf DönüşümüGerçekleştir.
        // Caps the result at 200 characters.
        DosyaAdi = ((DosyaAdi.length() > 200) ? DosyaAdi.substring(0, 200) : DosyaAdi);
        return DosyaAdi;
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Dosya_Kaydet">
    public static void DosyaKaydet(String Icerik, String Isim, String Yol) {
        try {
            // Yol and Isim are joined directly, so Yol needs a trailing separator, e.g. 'out/' +
            // 'a.txt'.
            File Dosya = new File(Yol + Isim);
            // Overwrites any existing file, and try-with-resources closes the writer even when
            // write fails.
            try (FileWriter fw = new FileWriter(Dosya)) {
                fw.write(Icerik);
            }

        } catch (IOException iox) {
            Sistem.MesajVer("Dosya kaydedilemedi...\n"+iox.getMessage());
        }
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Dosya_Oku">
    public static String DosyadanOku(String Isim,String Yol) {
        StringBuilder sb = new StringBuilder();
        String sCurrentLine;
        // Uses the same path joining rule as DosyaKaydet.
        try (BufferedReader br = new BufferedReader(new FileReader(Yol + Isim))) {
            while ((sCurrentLine = br.readLine()) != null) {
                // Every line, the last one included, gets a trailing '\n', whatever line endings
                // the file had.
                sb.append(sCurrentLine).append("\n");
            }
        } catch (IOException | NullPointerException e) {
                Sistem.MesajVer("Dosyalar bulunamıyor...\n"+e.getMessage());
                return sb.toString();
        }
        return sb.toString();
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Klasördeki Dosyaların Adını Al">
    public static List<String> KlasordekiDosyalariOku(String Klasor, String Turu, boolean YoluylaBeraber) {
        List<String> DosyaAdlari;
        File Klasoru = new File(Klasor);
        // A missing path or a plain file gives null, not an empty list.
        if (Klasoru.isDirectory()) {
            DosyaAdlari = new ArrayList<>();
            File[] filesList = Klasoru.listFiles();
            for (File f : filesList) {
                if (f.isDirectory()) {
                    // Recurses into subfolders, so matches from the whole tree end up in one flat
                    // list.
                    DosyaAdlari.addAll(KlasordekiDosyalariOku(f.getPath(), Turu, YoluylaBeraber));
                }
                if (f.isFile()) {
                    // Turu is a case-sensitive suffix test; an empty Turu matches every file.
                    if (f.getName().endsWith(Turu)) {
                        if (YoluylaBeraber) {
                            DosyaAdlari.add(f.getAbsolutePath());
                        } else {
                            DosyaAdlari.add(f.getName());
                        }
                    }
                }
            }
            // Sorted in natural String order; with full paths this groups entries by folder.
            Collections.sort(DosyaAdlari);
            return DosyaAdlari;
        } else {
            return null;
        }
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Klasör Listesi Al">
    public static List<String> KlasorListesi(String Klasor) {
        List<String> KlasorAdlari;
        File Klasoru = new File(Klasor);
        KlasorAdlari = new ArrayList<>();
        // Unlike KlasordekiDosyalariOku, a non-directory gives an empty list, and only the names
        // of direct subfolders are collected, without recursion.
        File[] filesList = Klasoru.isDirectory() ? Klasoru.listFiles() : new File[0];
        for (File f : filesList) {
            if (f.isDirectory()) {
                KlasorAdlari.add(f.getName());
            }
        }
        Collections.sort(KlasorAdlari);
        return KlasorAdlari;
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Listeyi ComboBaxa Aktar">
    public static void KomboBoxaEkle(List<String> Liste, JComboBox<String> KomboBox) {
        // Replaces the whole model, which drops the previous items and selection.
        KomboBox.setModel(new DefaultComboBoxModel<>(Liste.toArray(new String[0])));
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Komboboxtan Eleman Seç">
    public static void KomboBoxtakiElemaniSec(String SecilecekMetin, JComboBox<String> KomboBox) {
        for (int i = 0; i < KomboBox.getItemCount(); i++) {
            // Both sides are trimmed so padding does not block a match; the first match wins, and
            // text that is not found leaves the selection unchanged.
            String Satir = KomboBox.getItemAt(i).trim();
            if (Satir.equals(SecilecekMetin.trim())) {
                KomboBox.setSelectedIndex(i);
                break;
            }
        }
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Dosya İsmini Al">
    public static String DosyaIsminiAl(String KlasorveDosyaIsmi) {
        // Pattern.quote is needed because the Windows separator '\' is a regex escape; on Unix
        // 'a/b/c.txt' gives 'c.txt'.
        String[] ParcalanmisDosyaIsmi = KlasorveDosyaIsmi.split(Pattern.quote(File.separator));
        return ParcalanmisDosyaIsmi[ParcalanmisDosyaIsmi.length - 1];
    }
    //</editor-fold>

    // </editor-fold>
}
