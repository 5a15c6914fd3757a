/*
 * Runs a bell station in a Swing window. A one-second timer rings student, teacher and exit bells
 * at the times typed into a grid of text fields, plays a random track from a chosen folder during
 * a set time window, and calls Sistem.BilgisayariKapat at a configured minute. Bell times live in
 * one 120-field array, the first 60 for weekdays and the last 60 for weekends, and are saved to
 * and loaded from Saatler.txt; other settings go to Ayarlar.txt as ten comma-separated entries.
 * Every sound takes one path: a handler fills CalmaListesi, then MP3Cal stops whatever plays and
 * starts a new Music object on a copy of that list. ZilleriOku must run before the tabs are built,
 * and AyarlariOku sets the bell file names that the timer and the buttons use.
 */
package PelnoRel;

import PelleRex.Araclarim.DosyaIslemleriAraclari;
import PelleRex.Araclarim.LayoutAraclari;
import PelleRex.Araclarim.Sistem;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.Timer;

/**
 * Acts as the ActionListener for every button, toggle and checkbox wired with
 * addActionListener(this); actionPerformed tells them apart by comparing the event source with
 * each field.
 */
class AraclarNesnesi extends JApplet implements ActionListener
{   
    LayoutAraclari LayoutIslemleri = new LayoutAraclari();
    
    JFrame UygulamaEkrani = new JFrame("Java Zil sürüm 6.4"); //Zil makinesinin ekranını açıyoruz.
    
    JTabbedPane Sekmeler = new JTabbedPane();   //Zil makinesinde üç sekme var, onları burada oluşturduk.
    /**
     * Holds the weekday and weekend bell panels inside the "Zil Saatleri" tab.
     */
    JTabbedPane ZillerTab = new JTabbedPane();
    JPanel AyarlarSekmesi = new JPanel();
    JPanel PanelZilListesiHaftaIci = new JPanel();
    JPanel PanelZilListesiHaftaSonu = new JPanel();
    JPanel SaatlerSekmesi = new JPanel();
    JPanel HemenCal = new JPanel();
    JPanel HaftaIciZiller = new JPanel();
    JPanel HaftaSonuZiller = new JPanel();
    
    JButton OgrenciZiliCal = new JButton("Öğrenci");  //Hemen çal sekmesinin içerik tanımlamaları
    JButton OgretmenZiliCal = new JButton("Öğretmen");
    JButton CikisZiliCal = new JButton("Çıkış");
    JButton ZillerDursun = new JButton("Dur");
    JButton IstiklalMarsiCal = new JButton("İstiklal");
    JButton SaygiDurusluIstiklalCal = new JButton("Saygı+İstiklal");
    JButton SirenCal = new JButton("Siren");
    
    /**
     * Set to true by HangiGun on Saturday or Sunday; ZilCalmaKontrolu uses it to pick the weekend
     * shutdown time and the weekend half of Zil.
     */
    Boolean HaftaSonu = false;
    JTextArea HangiGun = new JTextArea("Hafta Modu");
    JTextArea Saat = new JTextArea("Saat Okunuyor...");
    JTextArea Mesaj = new JTextArea();
    
    /**
     * Each row holds three times, one per bell kind: column 0 is student, 1 is teacher, 2 is exit.
     * 20 rows by 3 columns gives 60 fields per week part, so both parts together fill the 120
     * slots of Zil and ZilSaatleri exactly; raising these counts would also need larger arrays.
     */
    int ZilSatir = 20,
        ZilSutun = 3,
        ZilHaftaSonuSatir = 20,
        ZilHaftaSonuSutun = 3;
    JTextField[] Zil = new JTextField[120];
    /**
     * Loaded times in the same index order as Zil. Entries read from the file can start with a
     * newline, so they are trimmed before display.
     */
    String[] ZilSaatleri = new String[120];
    
    JCheckBox ZilCalma = new JCheckBox();
    JLabel ZilCalmaMetni = new JLabel("Zilleri Çalma");
    JLabel KapanmaSaatiMetni = new JLabel("Hafta İçi Kapatma Saati");
    JTextField KapanmaSaati = new JTextField("18:00");
    JLabel KapanmaSaatiMetniHaftaSonu = new JLabel("Hafta Sonu Kapatma Saati");
    JTextField KapanmaSaatiHaftaSonu = new JTextField("18:00");
    JButton AyarlariKaydet = new JButton("Kaydet");
    /**
     * Replaced wholesale by the split result in AyarlariOku, so the length of 15 is not a limit;
     * indices 0 to 9 follow the order written by AyarlariKaydet.
     */
    String[] Ayarlar = new String[15];
    JLabel GirisZiliMetni = new JLabel("Giriş Zili");
    JComboBox<String> GirisZiliListesi = new JComboBox<>();
    JToggleButton GirisZiliDinle = new JToggleButton();
    JLabel OgretmenZiliMetni = new JLabel("Öğretmen Zili");
    JComboBox<String> OgretmenZiliListesi = new JComboBox<>();
    JToggleButton OgretmenZiliDinle = new JToggleButton();
    JLabel CikisZiliMetni = new JLabel("Çıkış Zili");
    JComboBox<String> CikisZiliListesi = new JComboBox<>();
    JToggleButton CikisZiliDinle = new JToggleButton();
    JLabel MuzikCalMetni = new JLabel("Müzik Yayını");
    JButton MuzikCalKlasorSec = new JButton("Klasör Seç");
    JComboBox<String> MuzikCalListesi = new JComboBox<>();
    JTextField MuzikCalBaslaSaati = new JTextField(),
               MuzikCalBitisSaati = new JTextField();
    JCheckBox MuzikCalOnay = new JCheckBox();
    JTextField MuzikCalSesYuzde = new JTextField();
    JLabel MuzikCalSesYuzdeMetni = new JLabel("%");
    String MuzikCalKlasoru;
    JTextArea MuzikKlasoruBilgisi = new JTextArea();
    JLabel MuzikKlasoruMetni = new JLabel("Müzikler Klasörü");
    
    /**
     * SonZilCalmaZamani holds the HH:mm of the last bell started by the timer, so that bell does
     * not restart on each of the up to 60 ticks within the same minute.
     */
    String SuanDakika, SuanSaat, SuanSaatDakika, SonZilCalmaZamani;  //Şimdiki saat bilgileri
    /**
     * Set in AyarlariOku as "Melodiler/" plus a file name, and prefixed with Dosyalar when played;
     * they stay null until AyarlariOku has read a non-empty settings file.
     */
    String OgrenciZili, OgretmenZili, CikisZili; //Zillerin isimleri ve klasör konumları
    String OgrenciAnons = "Anonslar/0.mp3";
    String OgretmenAnons = "Anonslar/1.mp3";
    String istiklalMarsi1 = "Marslar/IstiklalMarsi1.mp3";
    String SaygiDurusuIstiklalMarsi1 = "Marslar/SaygiDurusuIstiklalMarsi1.mp3";
    String Siren1 = "Marslar/Siren1.mp3";
       
    JButton ZilKaydet = new JButton("Kaydet"); //Zil saatlerini kaydet
    /**
     * Shared hand-off list. Each play request fills it and MP3Cal copies it into the player, so
     * clearing or replacing it afterwards does not affect a track that is already playing.
     */
    List<String> CalmaListesi = new ArrayList<>();  //Çalınacak Zil yada Lokal müzik
    List<String> SarkiListesi = new ArrayList<>();  //Lokal klasörden seçilecek müzik parçaları
    
    
    String Dosyalar = DosyaIslemleriAraclari.CalismaKlasoru+"/Dosyalar/";
    Music Muzik;
    /**
     * Compared with Muzik in MuzikCalmaKontrolu, so that leaving the broadcast window stops only a
     * broadcast track and never a bell.
     */
    Music MuzikYayini;  //Müzik yayınının çaldığı son parça
    ExecutorService threadPool = Executors.newSingleThreadExecutor();
    
    //Resim yükleyici
    Image Cal1 = Toolkit.getDefaultToolkit().getImage(DosyaIslemleriAraclari.CalismaKlasoru+"/Dosyalar/Resimler/cal1.png");
    ImageIcon Ikon1 = new ImageIcon(Cal1);
    
    SimpleDateFormat SaatParcalayici = new SimpleDateFormat("HH:mm"); //Saat Dakika Ayırıcı
    boolean CalinacakMp3lerYuklendi = false;
    //Renk Ayarları
    Color Yesil1 = new Color(146,244,66);
    Color Turuncu1 = new Color(255,204,102);
    
    //Değişkenler
    int ZilNo;
    /**
     * Minute of the bell silenced with the stop button. ZilCalmaKontrolu skips any bell whose time
     * equals it until another stop press replaces it.
     */
    String ZiliDurdur;
    
    /**
     * Starts a Swing timer that fires on the event dispatch thread at once and then every 1000 ms.
     * setCoalesce merges ticks that pile up, so a slow tick does not cause a burst of checks.
     */
    public void Saat()  {
        Timer timer = new Timer(1000, new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Must come first in each tick, because both checks read the SuanSaatDakika value
                // it sets.
                tickTock(); //Şimdiki saati günceller
                ZilCalmaKontrolu();
                MuzikCalmaKontrolu();
            }
        });
        
        timer.setRepeats(true);
        timer.setCoalesce(true);
        timer.setInitialDelay(0);
        timer.start();
    }
    
    /**
     * Formats the current time three ways: HH:mm:ss for the clock, and HH and mm joined into
     * SuanSaatDakika. For example, 08:05:42 gives "08:05", the form that every bell time and
     * shutdown time is compared against.
     */
    public void tickTock()
    {
        LocalTime LocalSaat = LocalTime.now();
        DateTimeFormatter ZAMANFORMATI = DateTimeFormatter.ofPattern("HH:mm:ss");
        DateTimeFormatter SADECEDAKIKA = DateTimeFormatter.ofPattern("mm");
        DateTimeFormatter SADECESAAT = DateTimeFormatter.ofPattern("HH");
  
        Saat.setText(ZAMANFORMATI.format(LocalSaat));
        SuanDakika = SADECEDAKIKA.format(LocalSaat);
        SuanSaat = SADECESAAT.format(LocalSaat);
        SuanSaatDakika = SuanSaat+':'+SuanDakika;
        
    }
    
    /**
     * Reads the weekday once. Calendar numbers Sunday as 1 and Saturday as 7, so 2 (Monday)
     * through 6 (Friday) is a weekday and 1 or 7 sets HaftaSonu. Nothing else changes HaftaSonu,
     * so the mode stays as set by the last call here.
     */
    public void HangiGun()  
    {
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        int day = c.get(Calendar.DAY_OF_WEEK);
        String Gun;
        
        if (day >= Calendar.MONDAY && day<=Calendar.FRIDAY) { Gun = "Hafta İçi"; } 
        else { Gun = "Hafta Sonu"; HaftaSonu = true; }
        HangiGun.setText(Gun);
    }
    
    /**
     * Runs once per second. Scans the active half of Zil row by row; the column index j picks the
     * bell kind, so a time typed in the second column of any row rings the teacher bell with its
     * announcement.
     */
    public void ZilCalmaKontrolu()
    {
        if  (ZilCalma.isSelected())    //Eğer bu aktif ise ne mesai ne kapatma saatine bakma 
        { 
            return;
        }
        
        ZilNo = 0;
        int ZilSatirTarama,ZilSutunTarama;
        
        // The weekday path compares against KapanmaSaati and scans Zil[0..59]; the weekend path
        // uses KapanmaSaatiHaftaSonu and Zil[60..119].
        if  (!HaftaSonu)
        {
            if (SuanSaatDakika.equals(KapanmaSaati.getText().trim()) ) { BilgisayariKapat(); }
            ZilNo = 0;
            ZilSatirTarama = ZilSatir;
            ZilSutunTarama = ZilSutun;
        } 
        else
        { 
            if (SuanSaatDakika.equals(KapanmaSaatiHaftaSonu.getText().trim()) ) { BilgisayariKapat(); }
            ZilNo = 60; 
            ZilSatirTarama = ZilHaftaSonuSatir;
            ZilSutunTarama = ZilHaftaSonuSutun;
        }
        
        for (int i=0; i<ZilSatirTarama; i++)
        {
            for (int j=0;j<ZilSutunTarama;j++)
            {
                // Three tests must pass. The field text, untrimmed, must equal the current HH:mm;
                // that minute must differ from the last bell started; and it must differ from the
                // minute silenced with Dur. Example: a field holding 08:30 rings at the first tick
                // of 08:30, and later ticks in that minute fail the second test.
                if (SuanSaatDakika.equals(Zil[ZilNo].getText()) && !SuanSaatDakika.equals(SonZilCalmaZamani) && !SuanSaatDakika.equals(ZiliDurdur) )
                {
                    switch (j)
                    {
                        case 0:
                            Mesaj.setText("Öğrenci Zili Çalıyor");
                            CalmaListesi.clear();
                            CalmaListesi.add(Dosyalar+OgrenciZili);
                            CalmaListesi.add(Dosyalar+OgrenciAnons);
                            MP3Cal();
                            break;
                            
                        case 1:
                            Mesaj.setText("Öğretmen Zili Çalıyor");
                            CalmaListesi.clear();
                            CalmaListesi.add(Dosyalar+OgretmenZili);
                            CalmaListesi.add(Dosyalar+OgretmenAnons);
                            MP3Cal();
                            break;
                        case 2:
                            Mesaj.setText("Çıkış Zili Çalıyor");
                            CalmaListesi.clear();
                            CalmaListesi.add(Dosyalar+CikisZili);
                            MP3Cal();
                            break;
                    }
                    
                    // Recorded after any match. If two fields hold the same time, only the first
                    // one scanned rings, because the second fails the SonZilCalmaZamani test in
                    // the same scan.
                    SonZilCalmaZamani = SuanSaatDakika;
                }
                ZilNo++;
            }   
        }
    }
   
    /**
     * Uses volume 100 for bells, anthems and previews; only the broadcast passes another
     * percentage.
     */
    public void MP3Cal()
    {
        MP3Cal(100);    //Ziller, marşlar ve dinlemeler tam sesle çalar
    }
    
    /**
     * Always stops the current player first, so a new request cuts off anything playing, including
     * a broadcast track. With an empty list nothing new starts and Muzik still points to the
     * stopped player.
     */
    public void MP3Cal(int SesYuzde)
    {
        MP3Dur();   //Eğer çalan bir müzik varsa onu biterip diğerini çal
        
        if ( CalmaListesi.size() > 0 )  //Çalınacak müzik listesinde eleman varsa çal
        {
            Muzik = new Music();
            // The player gets its own copy, which is why later clear() calls on CalmaListesi leave
            // the running track alone.
            Muzik.CalmaListesi = new ArrayList<>(CalmaListesi);
            Muzik.SesYuzde = SesYuzde;
            Muzik.start();
        }
        
    }
    
    /**
     * Swallows any exception from Dur, including the NullPointerException thrown while Muzik is
     * still null because nothing has played yet.
     */
    public void MP3Dur()
    {
        try {
            Muzik.Dur();   //Eğer çalan bir müzik varsa onu bitir
        } catch (Exception ex) { }
    }

    /**
     * Writes all 120 fields, weekday first, each trimmed and followed by ",\n", for example
     * "08:30,\n08:40,\n…"; ZilleriOku splits on commas in the same order. The confirmation appears
     * before the file is written, and the file is read again afterwards so ZilSaatleri matches the
     * fields.
     */
    public void ZilleriKaydet()
    {
        
        int ZilNo=0;
        String ZilListesi="";
        
        for (int i=0;i<ZilSatir;i++)
        {
            for (int j=0;j<ZilSutun;j++)
            {
                ZilListesi = ZilListesi + Zil[ZilNo].getText().trim()+",\n";
                ZilNo++;
            }
        }
        
        for (int i=0;i<ZilHaftaSonuSatir;i++)
        {
            for (int j=0;j<ZilHaftaSonuSutun;j++)
            {
                ZilListesi = ZilListesi + Zil[ZilNo].getText().trim()+",\n";
                ZilNo++;
            }
        }
        
        Sistem.MesajVer("Ziller kayıt edildi...\n"+Dosyalar+"Ayarlar/Saatler.txt");
        DosyaIslemleriAraclari.DosyaKaydet(ZilListesi, "Saatler.txt", Dosyalar+"Ayarlar/");
        ZilleriOku();
        
    }
    
    /**
     * Catches Error rather than Exception, so only an Error from DosyadanOku leads to the
     * empty-string branch. A non-empty file replaces ZilSaatleri with the split array, which must
     * then hold at least 120 entries for ZilKutulariniEkle. Each entry after the first keeps the
     * newline that followed the previous comma, e.g. "08:30,\n08:40," splits into "08:30" and
     * "\n08:40".
     */
    public  void ZilleriOku()
    {
        String Saatler="";

        try{ 
            Saatler = DosyaIslemleriAraclari.DosyadanOku("Saatler.txt", Dosyalar+"Ayarlar/"); 
        } catch (Error ex) {  
            Sistem.MesajVer("Dosyadan Saatler Okunmadı...");
        }
            
            if ( !Saatler.equals("") )
            {

                String delims=",";
                ZilSaatleri = Saatler.split(delims);
                
            }
            else
            {
                // An empty result fills all 120 slots with "", so ZilKutulariniEkle meets no null
                // entry and shows empty fields.
                int ZilNo=0;
                for (int i=0;i<ZilSatir;i++)
                {
                    for (int j=0;j<ZilSutun;j++)
                    {
                        ZilSaatleri[ZilNo]="";
                        ZilNo++;
                    }
                }
                for (int i=0;i<ZilHaftaSonuSatir;i++)
                {
                    for (int j=0;j<ZilHaftaSonuSutun;j++)
                    {
                        ZilSaatleri[ZilNo]="";
                        ZilNo++;
                    }
                }
            }
    }
    
    public void ElemanlariYerlestir()  
    {
        //Ana Ekrana Elemanları Yerleştir
        UygulamaEkrani.setLayout(new BorderLayout());
        
        
        // The three tab contents are built before they are added. "Hemen Çal" is added first, so
        // it is the tab selected when the window opens.
        AyarlarSekmesi();
        SaatlerSekmesi();
        HemenCalSekmesi();
        
        //Sekmelere Butonları yerleştir
        Sekmeler.addTab("Hemen Çal", null, HemenCal);
        Sekmeler.addTab("Zil Saatleri", null, SaatlerSekmesi);
        Sekmeler.addTab("Ayarlar", null, AyarlarSekmesi);
        UygulamaEkrani.add(Sekmeler);
        
        
        
        // Saving times has its own listener instead of going through actionPerformed.
        ZilKaydet.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                ZilleriKaydet();
            }
        });
        
        //Ekran Açıldı
        UygulamaEkrani.setSize(400,600);
        // Passing null centres the 400 by 600 frame on the screen, and closing the frame exits the
        // JVM.
        UygulamaEkrani.setLocationRelativeTo(null);
        UygulamaEkrani.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        UygulamaEkrani.setVisible(true);
    }
    
    /**
     * The panel uses a null layout, so every child is placed by LayoutYerlesticisi with fixed
     * numbers and nothing reflows when the frame is resized.
     */
    public void HemenCalSekmesi()
    {
        //Hemen Çal Sekmesi Başlangıç 
        HemenCal.setLayout(null); 

        //Saat ayarları
        Sistem.FontAyarla(Saat, 20, Font.BOLD);
        Sistem.FontAyarla(HangiGun, 20, Font.BOLD);

        //Saat Bilgilerini Yerleştir
        DateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");
        // The date in the clock's border is formatted only here, as dd.MM.yyyy. The timer updates
        // only the clock text, so the border keeps the start-up day.
        Saat.setBorder(BorderFactory.createTitledBorder( dateFormat.format(new Date())));
        HangiGun.setBorder(BorderFactory.createTitledBorder("Çalışma Modu"));

        LayoutIslemleri.LayoutYerlesticisi(260,10,120,50, Saat, HemenCal);
        LayoutIslemleri.LayoutYerlesticisi(10,10,160,50, HangiGun, HemenCal);

        //Zil Buttonları için Panel Oluştur
        JPanel SimdiZilCal = new JPanel();
        SimdiZilCal.setLayout(new FlowLayout());
        SimdiZilCal.add(OgrenciZiliCal);
        SimdiZilCal.add(OgretmenZiliCal);
        SimdiZilCal.add(CikisZiliCal);

        // These buttons reach actionPerformed, which fills the play list for each one and turns
        // the broadcast off.
        OgrenciZiliCal.addActionListener(this);
        OgretmenZiliCal.addActionListener(this);
        CikisZiliCal.addActionListener(this);

        SimdiZilCal.setBorder(BorderFactory.createTitledBorder("Zil Çal"));
        LayoutIslemleri.LayoutYerlesticisi(10,80,370,70, SimdiZilCal, HemenCal);

        //Marş ve Siren için Panel Oluştur
        JPanel MarsSirenCal = new JPanel();
        MarsSirenCal.setLayout(new FlowLayout());
        MarsSirenCal.add(IstiklalMarsiCal);
        MarsSirenCal.add(SaygiDurusluIstiklalCal);
        MarsSirenCal.add(SirenCal);

        IstiklalMarsiCal.addActionListener(this);
        SaygiDurusluIstiklalCal.addActionListener(this);
        SirenCal.addActionListener(this);

        MarsSirenCal.setBorder(BorderFactory.createTitledBorder("İstiklal Marşı ve Siren Çal"));
        LayoutIslemleri.LayoutYerlesticisi(10,170,370,70, MarsSirenCal, HemenCal);

        //Zil Bekleme Modu
        JPanel ZilleriDurdur = new JPanel();
        ZilleriDurdur.setLayout(new FlowLayout());
        ZilleriDurdur.add(ZillerDursun);

        // Dur stops playback, silences the current bell minute and switches off the broadcast.
        ZillerDursun.addActionListener(this);
        //Zil çalmayı durdur veya müzik yayınını durdur için eklenen buton

        ZilleriDurdur.setBorder(BorderFactory.createTitledBorder("Zil çalmayı veya müzik yayınını durdur..."));
        LayoutIslemleri.LayoutYerlesticisi(10,260,370,70, ZilleriDurdur, HemenCal);

        //Mesajlar Sekmesi

        JPanel Mesajlar = new JPanel();
        Mesajlar.setLayout(new FlowLayout());
        Mesajlar.add(Mesaj);
        Mesajlar.setBorder(BorderFactory.createTitledBorder("Mesaj"));
        LayoutIslemleri.LayoutYerlesticisi(10,340,370,50, Mesajlar, HemenCal);

        //Web Ekranı
        JPanel WebEkrani = new JPanel();
        WebEkrani.setLayout(new BorderLayout());
        
        // The page is loaded when the pane is built. On an IOException the panel is never placed,
        // so the tab simply has no web area.
        try {
            JEditorPane Website = new JEditorPane("http://zilsitesi.example/JZil/");
            Website.setEditable(false);
            WebEkrani.add(new JScrollPane(Website));
            WebEkrani.setBorder(BorderFactory.createTitledBorder("zilsitesi.example"));
            LayoutIslemleri.LayoutYerlesticisi(10,400,370,100, WebEkrani, HemenCal);
            } catch (IOException ex) { }
        //End Hemen Çal
    }
    
    /**
     * Places the settings rows with Ysi as the running y value. The three bell rows sit at 40, 70
     * and 100, the no-bell box at 130, and the two shutdown times at 160 and 190. A step of 60
     * then puts the broadcast row at 250 and the folder path at 280, while the save button stays
     * at 380. Xsi = 120 is the left edge of the second column.
     */
    public void AyarlarSekmesi()
    {
        //Ayarlar Sekmesi Başlangıç
        int Ysi = 40; //açılacak panellerin y aksında artışına göre 30 defadet artırılıp kaydırılır
        int Xsi = 120;
        AyarlarSekmesi.setLayout(null);
        //Öğrenci Zili Ayarları
        LayoutIslemleri.LayoutYerlesticisi(10,Ysi,130,20, GirisZiliMetni, AyarlarSekmesi);
        LayoutIslemleri.LayoutYerlesticisi(Xsi,Ysi,240,20, GirisZiliListesi, AyarlarSekmesi);
        // Each preview toggle shows only the loaded icon with no border; pressing it plays the
        // melody chosen in the combo box beside it.
        GirisZiliDinle.setIcon(Ikon1);
        GirisZiliDinle.setBorder(null);
        GirisZiliDinle.addActionListener(this);
        LayoutIslemleri.LayoutYerlesticisi(Xsi+240,Ysi,30,20, GirisZiliDinle, AyarlarSekmesi);
        
        //Öğretmen Zili Ayarları
        Ysi = Ysi + 30;
        LayoutIslemleri.LayoutYerlesticisi(10,Ysi,130,20, OgretmenZiliMetni, AyarlarSekmesi);
        LayoutIslemleri.LayoutYerlesticisi(Xsi,Ysi,240,20, OgretmenZiliListesi, AyarlarSekmesi);
        OgretmenZiliDinle.setIcon(Ikon1);
        OgretmenZiliDinle.setBorder(null);
        OgretmenZiliDinle.addActionListener(this);
        LayoutIslemleri.LayoutYerlesticisi(Xsi+240,Ysi,30,20, OgretmenZiliDinle, AyarlarSekmesi);
        
        //Çıkış Zili Ayarları
        Ysi = Ysi + 30;
        LayoutIslemleri.LayoutYerlesticisi(10,Ysi,130,20, CikisZiliMetni, AyarlarSekmesi);
        LayoutIslemleri.LayoutYerlesticisi(Xsi,Ysi,240,20, CikisZiliListesi, AyarlarSekmesi);
        CikisZiliDinle.setIcon(Ikon1);
        CikisZiliDinle.setBorder(null);
        CikisZiliDinle.addActionListener(this);
        LayoutIslemleri.LayoutYerlesticisi(Xsi+240,Ysi,30,20, CikisZiliDinle, AyarlarSekmesi);
        
        //Otomatik Zil Ayarları
        Ysi = Ysi + 30;
        // Bells start enabled whenever the tab is built; the box's state is not among the saved
        // settings.
        ZilCalma.setSelected(false);
        LayoutIslemleri.LayoutYerlesticisi(10,Ysi,130,20, ZilCalmaMetni, AyarlarSekmesi);
        LayoutIslemleri.LayoutYerlesticisi(Xsi,Ysi,200,20, ZilCalma, AyarlarSekmesi);
        //KapanmaSaati Kutu Ayarları
        
        Ysi = Ysi + 30;
        LayoutIslemleri.LayoutYerlesticisi(10,Ysi,200,20, KapanmaSaatiMetni, AyarlarSekmesi);
        LayoutIslemleri.LayoutYerlesticisi(210,Ysi,50,20, KapanmaSaati, AyarlarSekmesi);
        
        //KapanmaSaati Kutu Hafta Sonu Ayarları
        Ysi = Ysi + 30;
        LayoutIslemleri.LayoutYerlesticisi(10,Ysi,200,20, KapanmaSaatiMetniHaftaSonu, AyarlarSekmesi);
        LayoutIslemleri.LayoutYerlesticisi(210,Ysi,50,20, KapanmaSaatiHaftaSonu, AyarlarSekmesi);
        
        //Müzik Çalma Ayarları
        
        Ysi = Ysi + 60;
        // Broadcast row: on/off box, HH:mm start and end times, folder chooser and volume
        // percentage.
        MuzikCalKlasorSec.addActionListener(this);
        LayoutIslemleri.LayoutYerlesticisi(10,Ysi,130,20, MuzikCalMetni, AyarlarSekmesi);
        LayoutIslemleri.LayoutYerlesticisi(Xsi,Ysi,20,20, MuzikCalOnay, AyarlarSekmesi);
        LayoutIslemleri.LayoutYerlesticisi(Xsi+20,Ysi,45,20, MuzikCalBaslaSaati, AyarlarSekmesi);
        LayoutIslemleri.LayoutYerlesticisi(Xsi+70,Ysi,45,20, MuzikCalBitisSaati, AyarlarSekmesi);
        LayoutIslemleri.LayoutYerlesticisi(Xsi+115,Ysi,115,20, MuzikCalKlasorSec, AyarlarSekmesi);
        LayoutIslemleri.LayoutYerlesticisi(Xsi+235,Ysi,20,20, MuzikCalSesYuzde, AyarlarSekmesi);
        LayoutIslemleri.LayoutYerlesticisi(Xsi+255,Ysi,20,20, MuzikCalSesYuzdeMetni, AyarlarSekmesi);
        MuzikCalOnay.addActionListener(this);
        Ysi = Ysi + 30;
        LayoutIslemleri.LayoutYerlesticisi(10,Ysi,130,20, MuzikKlasoruMetni, AyarlarSekmesi);
        LayoutIslemleri.LayoutYerlesticisi(140,Ysi,235,20, MuzikKlasoruBilgisi, AyarlarSekmesi);
        
        //Ayarları Kaydet
        LayoutIslemleri.LayoutYerlesticisi(140,380,85,25, AyarlariKaydet, AyarlarSekmesi);
        AyarlariKaydet.addActionListener(this);
        //Ayarlar Sekmesi Bitiş
    }
    
    /**
     * Each bell grid is a 4-column GridLayout. Every row adds one "n. ders" label plus three time
     * fields, filling exactly 4 cells, so 20 rows give 80 cells. Both grids sit in GroupLayouts
     * that only add automatic gaps around them.
     */
    public void SaatlerSekmesi()
    {
        //Saatler sekmesi Başlangıç
        SaatlerSekmesi.setLayout(new BoxLayout(SaatlerSekmesi, BoxLayout.PAGE_AXIS));
        
        ZillerTab.addTab("Hafta İçi Ziller", null, HaftaIciZiller);
        ZillerTab.addTab("Hafta Sonu Ziller", null, HaftaSonuZiller);
        
        PanelZilListesiHaftaIci.setBorder(BorderFactory.createTitledBorder("Hafta İçi Ziller"));
        PanelZilListesiHaftaIci.setLayout( new GridLayout(ZilSatir,4) );
        PanelZilListesiHaftaIci.setBackground(Yesil1);
        GroupLayout Hiza1 = new GroupLayout(HaftaIciZiller);
        HaftaIciZiller.setLayout(Hiza1);
        HaftaIciZiller.setBackground(Yesil1);
        Hiza1.setAutoCreateGaps(true);
        Hiza1.setAutoCreateContainerGaps(true);
        
        Hiza1.setHorizontalGroup(Hiza1.createSequentialGroup().addComponent(PanelZilListesiHaftaIci));
        Hiza1.setVerticalGroup(Hiza1.createSequentialGroup().addComponent(PanelZilListesiHaftaIci));
        
        PanelZilListesiHaftaSonu.setBorder(BorderFactory.createTitledBorder("Hafta Sonu Ziller"));
        PanelZilListesiHaftaSonu.setLayout( new GridLayout(ZilHaftaSonuSatir,4) );
        PanelZilListesiHaftaSonu.setBackground(Turuncu1);
        
        GroupLayout Hiza2 = new GroupLayout(HaftaSonuZiller);
        HaftaSonuZiller.setLayout(Hiza2);
        HaftaSonuZiller.setBackground(Turuncu1);
        Hiza2.setAutoCreateGaps(true);
        Hiza2.setAutoCreateContainerGaps(true);
        Hiza2.setHorizontalGroup(Hiza2.createSequentialGroup().addComponent(PanelZilListesiHaftaSonu));
        Hiza2.setVerticalGroup(Hiza2.createSequentialGroup().addComponent(PanelZilListesiHaftaSonu));

        // Needs ZilSaatleri to be filled by ZilleriOku first.
        ZilKutulariniEkle();
        
        SaatlerSekmesi.add(ZillerTab);
        SaatlerSekmesi.add(ZilKaydet);
        
        
        //End Saatler Sekmesi
    }
    
    /**
     * Creates the fields in the index order that ZilCalmaKontrolu and ZilleriKaydet walk: weekday
     * fields 0 to 59, then weekend fields 60 to 119, three per row. Example: the third weekday row
     * (i = 2) holds Zil[6], Zil[7] and Zil[8].
     */
    public void ZilKutulariniEkle()
    {
        int ZilNo=0;
        for (int i=0;i<ZilSatir;i++)
        {
            
            PanelZilListesiHaftaIci.add(new JTextArea((i+1)+". ders: "));
            for (int j=0;j<ZilSutun;j++)
            {
                // trim drops the newline left by the comma split; a null entry here would throw a
                // NullPointerException.
                Zil[ZilNo] = new JTextField(ZilSaatleri[ZilNo].trim());
                PanelZilListesiHaftaIci.add(Zil[ZilNo]);
                ZilNo++;
            }
            
        }
        
        for (int i=0;i<ZilHaftaSonuSatir;i++)
        {
            
            PanelZilListesiHaftaSonu.add(new JTextArea((i+1)+". ders: "));
            for (int j=0;j<ZilHaftaSonuSutun;j++)
            {
                Zil[ZilNo] = new JTextField(ZilSaatleri[ZilNo].trim());
                PanelZilListesiHaftaSonu.add(Zil[ZilNo]);
                ZilNo++;
            }
            
        }

    }
    
    /**
     * A failed shutdown is shown as a message instead of escaping into the timer tick.
     */
    public void BilgisayariKapat()
    {
        try {
            Sistem.BilgisayariKapat();
        } catch (IOException e) {
            Sistem.MesajVer("Bilgisayar kapatılamıyor \n"+ e.getMessage());
        }
    }
     
    /**
     * Every manual play unticks the broadcast box first. setSelected fires no ActionEvent, so the
     * MuzikCalOnay branch below is not entered. The next tick's MuzikCalmaKontrolu sees the box
     * unticked and will not start a broadcast track over the manual sound.
     */
    @Override
    public void actionPerformed(ActionEvent Nesne)  {
        
        if  (Nesne.getSource() == OgrenciZiliCal)
        {
           Mesaj.setText("Öğrenci Zili Çalıyor");
           CalmaListesi.clear();
           CalmaListesi.add(Dosyalar+OgrenciZili);
           CalmaListesi.add(Dosyalar+OgrenciAnons);
           MuzikCalOnayi(false);
           MP3Cal();
        }
        else if  ( Nesne.getSource() == OgretmenZiliCal)
        {
            Mesaj.setText("Öğretmen Zili Çalıyor");
            CalmaListesi.clear();
            CalmaListesi.add(Dosyalar+OgretmenZili);
            CalmaListesi.add(Dosyalar+OgretmenAnons);
            MuzikCalOnayi(false);
            MP3Cal();
        }
        else if  (Nesne.getSource() == CikisZiliCal)
        {   
            Mesaj.setText("Çıkış Zili Çalıyor");
            CalmaListesi.clear();
            CalmaListesi.add(Dosyalar+CikisZili);
            MuzikCalOnayi(false);
            MP3Cal();            
        }
        else if  (Nesne.getSource() == IstiklalMarsiCal)
        {
            Mesaj.setText("İstiklal Marşı Çalıyor");
            CalmaListesi.clear();
            CalmaListesi.add(Dosyalar+istiklalMarsi1);
            MuzikCalOnayi(false);
            MP3Cal();     
        }
        else if  (Nesne.getSource() == SaygiDurusluIstiklalCal)
        {
            Mesaj.setText("Saygı Duruşu ve İstiklal Marşı Çalıyor");
            CalmaListesi.clear();
            CalmaListesi.add(Dosyalar+SaygiDurusuIstiklalMarsi1);
            MuzikCalOnayi(false);
            MP3Cal();     
        }
        else if  (Nesne.getSource() == SirenCal)
        {
            Mesaj.setText("Siren Çalıyor");
            CalmaListesi.clear();
            CalmaListesi.add(Dosyalar+Siren1);
            MuzikCalOnayi(false);
            MP3Cal();             
        }
        else if ( Nesne.getSource() == ZillerDursun)
        {
            MP3Dur();
            // Copies the minute of the last scheduled bell, so ZilCalmaKontrolu will not ring that
            // minute again.
            ZiliDurdur = SonZilCalmaZamani;
            MuzikCalOnayi(false);
            Mesaj.setText("Çalma işlemi durduruldu.");
         }
        else if ( Nesne.getSource() == AyarlariKaydet)
        {
            AyarlariKaydet();
        }
        else if ( Nesne.getSource() == GirisZiliDinle)
        {
            // The toggle's state decides the action. When selected, it plays the chosen file from
            // Melodiler once at full volume; when deselected, it stops whatever is playing.
            if ( GirisZiliDinle.isSelected() )
            {
                MP3Dur(); //Varolan müziği keser
                CalmaListesi.clear();   //Çalma listesini boşalt
                CalmaListesi.add(Dosyalar+"Melodiler/"+GirisZiliListesi.getSelectedItem().toString().trim());
                MP3Cal(); //Dinlemek için tek melodi çalsın
            }
            else
            {
                MP3Dur();   //Dinleme bitimiş demektir. Çalan müziği kes
            }
        }
        else if ( Nesne.getSource() == OgretmenZiliDinle)
        {
            if ( OgretmenZiliDinle.isSelected() )
            {
                MP3Dur(); //Varolan müziği keser
                CalmaListesi.clear();   //Çalma listesini boşalt
                CalmaListesi.add(Dosyalar+"Melodiler/"+OgretmenZiliListesi.getSelectedItem().toString().trim());
                MP3Cal(); //Dinlemek için tek melodi çalsın
            }
            else
            {
                MP3Dur();   //Dinleme bitimiş demektir. Çalan müziği kes
            }
        }
        else if ( Nesne.getSource() == CikisZiliDinle)
        {
            if ( CikisZiliDinle.isSelected() )
            {
                MP3Dur(); //Varolan müziği keser
                CalmaListesi.clear();   //Çalma listesini boşalt
                CalmaListesi.add(Dosyalar+"Melodiler/"+CikisZiliListesi.getSelectedItem().toString().trim());
                MP3Cal(); //Dinlemek için tek melodi çalsın
            }
            else
            {
                MP3Dur();   //Dinleme bitimiş demektir. Çalan müziği kes
            }
        }
        
        else if ( Nesne.getSource() == MuzikCalKlasorSec)
        {
            String[] IzinVerilenMime = new String[] {"audio/mpeg"};
            // If getAbsolutePath throws, for example on a null result, the empty catch keeps the
            // previous folder and Mesaj just repeats the current folder text.
            File SecilenKlasor = DosyaIslemleriAraclari.YuklenecekDosyayiSor(IzinVerilenMime, "Lütfen Klasor Seçin", true);

            try {
                 MuzikCalKlasoru = SecilenKlasor.getAbsolutePath();
                 MuzikKlasoruBilgisi.setText(MuzikCalKlasoru);
            } catch (Exception ex) { }
            
            Mesaj.setText(MuzikKlasoruBilgisi.getText());            
        }
        else if ( Nesne.getSource() == MuzikCalOnay)
        {
            // Ticking the box runs MuzikCalmaKontrolu at once instead of waiting up to a second
            // for the next tick.
            if  ( !MuzikCalOnay.isSelected() )
            {
                MP3Dur();
                Mesaj.setText("Müzik yayın işlemi durduruldu.");    
            }
            else
            {
                Mesaj.setText("Müzik yayın işlemi başlatıldı.");    
                MuzikCalmaKontrolu();
            }
        }
        
    }
  
    /**
     * Changes only the checkbox state; it starts or stops nothing by itself.
     */
    public void MuzikCalOnayi(boolean Onay)
    {
            MuzikCalOnay.setSelected(Onay);
    //Müzik yayın durumunu seçmek için bunu ekledik
    }
    
    /**
     * Writes ten entries, each followed by ",\n", in the order AyarlariOku reads them back: 0
     * weekday shutdown, 1 to 3 the student, teacher and exit melodies, 4 music folder, 5 and 6
     * broadcast start and end, 7 broadcast flag, 8 volume, 9 weekend shutdown. The file is then
     * read again so the bell names take effect.
     */
    public void AyarlariKaydet()
    {
        String AyarListesi = "";
        AyarListesi = AyarListesi + (KapanmaSaati.getText().trim()+",\n");
        AyarListesi = AyarListesi + (GirisZiliListesi.getSelectedItem().toString().trim()+",\n");
        AyarListesi = AyarListesi + (OgretmenZiliListesi.getSelectedItem().toString().trim()+",\n");
        AyarListesi = AyarListesi + (CikisZiliListesi.getSelectedItem().toString().trim()+",\n");
        AyarListesi = AyarListesi + (MuzikCalKlasoru+",\n");
        AyarListesi = AyarListesi + (MuzikCalBaslaSaati.getText().trim()+",\n");
        AyarListesi = AyarListesi + (MuzikCalBitisSaati.getText().trim()+",\n");
        AyarListesi = AyarListesi + (MuzikCalOnay.isSelected()+",\n");
        AyarListesi = AyarListesi + (MuzikCalSesYuzde.getText().trim()+",\n");
        AyarListesi = AyarListesi + (KapanmaSaatiHaftaSonu.getText().trim()+",\n");

        Sistem.MesajVer("Ayarlar kayıt edildi...\n"+Dosyalar+"Ayarlar/Ayarlar.txt");
        DosyaIslemleriAraclari.DosyaKaydet(AyarListesi, "Ayarlar.txt", Dosyalar+"Ayarlar/");
        AyarlariOku();    
    }
   
    public void AyarlariOku ()
    {
        // The four combo boxes are filled from the mp3 files in Melodiler before the settings are
        // read, so the saved names can be selected among those items.
        List<String> Liste = DosyaIslemleriAraclari.KlasordekiDosyalariOku(Dosyalar+"Melodiler/", ".mp3", false);
        DosyaIslemleriAraclari.KomboBoxaEkle(Liste, GirisZiliListesi);
        DosyaIslemleriAraclari.KomboBoxaEkle(Liste, OgretmenZiliListesi);
        DosyaIslemleriAraclari.KomboBoxaEkle(Liste, CikisZiliListesi);
        DosyaIslemleriAraclari.KomboBoxaEkle(Liste, MuzikCalListesi);
        String AyarListesi = "";
        
        try{ 
            AyarListesi = DosyaIslemleriAraclari.DosyadanOku("Ayarlar.txt", Dosyalar+"Ayarlar/"); 
        } catch (Error ex) { 
            Sistem.MesajVer("Dosyadan Ayarlar Okunmadı...");
        }
       
        
        if ( !AyarListesi.equals("") )
        {
            String delims=",";
            // After the split, every entry but the first starts with the newline written after the
            // previous comma, which is why later values are trimmed. Reading index 9 outside any
            // try means the file needs at least ten entries.
            Ayarlar = AyarListesi.split(delims);
            KapanmaSaati.setText(Ayarlar[0]);
            KapanmaSaatiHaftaSonu.setText(Ayarlar[9]);
            
            try{ 
                // The name is set before it is selected in the combo box. If either the index or
                // the selection throws, the catch replaces the name with a built-in default
                // melody.
                OgrenciZili = "Melodiler/"+Ayarlar[1].trim();
                DosyaIslemleriAraclari.KomboBoxtakiElemaniSec(Ayarlar[1], GirisZiliListesi); 
            } catch (Exception ex) { 
                OgrenciZili = "Melodiler/Melodi13.mp3";
            }    

            try{ 
                OgretmenZili = "Melodiler/"+Ayarlar[2].trim();
                DosyaIslemleriAraclari.KomboBoxtakiElemaniSec(Ayarlar[2], OgretmenZiliListesi); 
            } catch (Exception ex) { 
                OgretmenZili = "Melodiler/Sarisin.mp3";
            }    
            
            try{ 
                CikisZili = "Melodiler/"+Ayarlar[3].trim();
                DosyaIslemleriAraclari.KomboBoxtakiElemaniSec(Ayarlar[3], CikisZiliListesi); 
            } catch (Exception ex) { 
                CikisZili = "Melodiler/Melodi10.mp3";
            }    
            
            MuzikCalKlasoru = Ayarlar[4].trim();
            MuzikCalBaslaSaati.setText(Ayarlar[5].trim());
            MuzikCalBitisSaati.setText(Ayarlar[6].trim());
            
            // Long paths are shortened for display. A 30-character path shows "..." plus its last
            // 13 characters, starting at index 17.
            if ( MuzikCalKlasoru.length()>20 )
            {
                MuzikKlasoruBilgisi.setText("..."+MuzikCalKlasoru.substring(17));
            }
            else
            {
                MuzikKlasoruBilgisi.setText(MuzikCalKlasoru);
            }          

            // Any value other than the exact text true leaves the broadcast off.
            if  ( Ayarlar[7].trim().equals("true") )
            {
                MuzikCalOnayi(true);
            }
            else
            {
                MuzikCalOnayi(false);
            }
            MuzikCalSesYuzde.setText(Ayarlar[8].trim());
        }        
    }

    /**
     * Builds three Calendar values for today, with seconds and milliseconds zeroed and the hour
     * and minute of start, end and now, then tests start <= now <= end on their millisecond
     * values. Example: 12:00 to 13:00 is true from 12:00 through 13:00 and false at 13:01. A
     * window whose end is earlier than its start, such as 23:00 to 01:00, never matches. Malformed
     * text throws to the caller, and tickTock must have set SuanSaatDakika.
     */
    public boolean ZamanKontrolu(String Baslangic, String Bitis) {
    
        String[] Baslangici = Baslangic.split(":");
        String[] Bitisi = Bitis.split(":");
        String[] Simdi = SuanSaatDakika.split(":");
        
        Calendar checkDateTime = Calendar.getInstance();

        checkDateTime.set(Calendar.MILLISECOND, 0);
        checkDateTime.set(Calendar.SECOND, 0);
        checkDateTime.set(Calendar.HOUR, Integer.parseInt(Simdi[0]));
        checkDateTime.set(Calendar.MINUTE, Integer.parseInt(Simdi[1]));        
        
        Calendar startDateTime = Calendar.getInstance();
        
        startDateTime.set(Calendar.MILLISECOND, 0);
        startDateTime.set(Calendar.SECOND, 0);
        startDateTime.set(Calendar.HOUR, Integer.parseInt(Baslangici[0]));
        startDateTime.set(Calendar.MINUTE, Integer.parseInt(Baslangici[1]));

        Calendar endDateTime = Calendar.getInstance();
        endDateTime.set(Calendar.MILLISECOND, 0);
        endDateTime.set(Calendar.SECOND, 0);
        endDateTime.set(Calendar.HOUR, Integer.parseInt(Bitisi[0]));
        endDateTime.set(Calendar.MINUTE, Integer.parseInt(Bitisi[1]));
          
        long checkDateTimeMilliseconds = checkDateTime.getTime().getTime();
        long startDateTimeMilliseconds = startDateTime.getTime().getTime();
        long endDateTimeMilliseconds = endDateTime.getTime().getTime();
        
        if ((checkDateTimeMilliseconds >= startDateTimeMilliseconds ) && (checkDateTimeMilliseconds <= endDateTimeMilliseconds))
        {
            return true;
        }      
        
        return false;
    }

    /**
     * Runs on every tick while the broadcast box is ticked. Inside the window it lists the
     * folder's mp3 files, shuffles them and keeps one random track as a one-element view. A folder
     * with no tracks leaves CalmaListesi empty, so MP3Cal starts nothing.
     */
    public void MuzikCalmaKontrolu()
    {
        //Burada işaretlenmemişse müzik çalma durumunu engellemek için eklendi
        if ( !MuzikCalOnay.isSelected() )
        {
            //Müzik yayını çalmayacağı için çalma listesindeki elemanları sil
            CalmaListesi.clear();
            return;
        }
        
                
        // The outer catch swallows any exception, such as an empty start-time field or a
        // non-numeric volume, so a bad setting just means nothing plays on that tick.
        try    {
            if ( ZamanKontrolu(MuzikCalBaslaSaati.getText(), MuzikCalBitisSaati.getText())) {
                try {
                    SarkiListesi = DosyaIslemleriAraclari.KlasordekiDosyalariOku(MuzikCalKlasoru, ".mp3", true);
                    
                    if  ( !SarkiListesi.isEmpty() )    {
                        Collections.shuffle(SarkiListesi);
                        CalmaListesi =SarkiListesi.subList(0, 1);    //Sadece bir tane çalsın.
                    } else {
                        CalmaListesi = SarkiListesi;    //Klasörde müzik yoksa son çalınan zil tekrar çalınmasın
                    }
                }    catch (UnknownError e) {
                    // Returns without playing, so no stale list is used when the folder cannot be
                    // listed.
                    Sistem.MesajVer("Müzik yayın klasörü seçimi yapılmamış");
                    return;
                }    
                
                // A new track starts only when no player is alive, so a running bell or track is
                // never cut off; when a track ends, a later tick picks the next one.
                if ( Muzik == null || !Muzik.isAlive() )   {
                    // Shows the chosen file's name, taken from the list's text form.
                    Mesaj.setText(DosyaIslemleriAraclari.DosyaIsminiAl(CalmaListesi.toString())); 
                    MP3Cal(Integer.parseInt(MuzikCalSesYuzde.getText().trim()));
                    // Marks the new player as the broadcast so the else branch can tell it apart
                    // from a bell.
                    MuzikYayini = Muzik;
                }
            } else if ( Muzik == MuzikYayini ) {
                MP3Dur();   //Saatler dışında sadece müzik yayını durur, ziller kesilmez
            }
        } catch (Exception ex)  {  }
    }
 
    
      
}
