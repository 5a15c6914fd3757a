/*
 * Desktop-level helpers: shutting down the machine, showing message dialogs, changing fonts,
 * hiding all windows and placing the app in the system tray. BilgisayariKapat depends on
 * DosyaIslemleriAraclari.IsletimSistemi, and TrayaYerles loads its icon from a path under
 * DosyaIslemleriAraclari.CalismaKlasoru. The tray menu and the icon can show a hidden window
 * again, which pairs with ProgramiGizle or with a window that hides on close.
 */
package PelleRex.Araclarim;

import java.awt.AWTException;
import java.awt.Component;
import java.awt.Font;
import java.awt.Image;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.SystemTray;
import java.awt.Toolkit;
import java.awt.TrayIcon;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.JOptionPane;

public class Sistem {

    //<editor-fold defaultstate="collapsed" desc="BilgisayariKapat">
    public static void BilgisayariKapat() throws RuntimeException, IOException {
        String shutdownCommand;
        // Substring tests on os.name: 'Linux' or 'Mac' choose the POSIX command, and a name that
        // contains none of the three throws before anything runs.
        if (DosyaIslemleriAraclari.IsletimSistemi.contains("Linux") || DosyaIslemleriAraclari.IsletimSistemi.contains("Mac")) {
            shutdownCommand = "shutdown -h now";
        } else if (DosyaIslemleriAraclari.IsletimSistemi.contains("Windows")) {
            // The Windows variant waits 3 seconds and forces applications to close.
            shutdownCommand = "shutdown -s -t 03 -f";
        } else {
            throw new RuntimeException("İşletim Sistemi tanımlanamadı...");
        }
        // exec does not wait for the command, and the JVM exits at once whether or not the
        // shutdown starts; an exec failure throws IOException before the exit.
        Runtime.getRuntime().exec(shutdownCommand);
        System.exit(0);
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="MesajVer">
    public static void MesajVer(String Mesaj) {
        // A null parent centres the dialog on screen; the call blocks until the dialog is
        // dismissed.
        JOptionPane.showMessageDialog(null, Mesaj);
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="FontAyarla">
    public static void FontAyarla(Component Nesne, int FontBuyuklugu, int FontStil) {
        // Keeps the current font family and replaces style and size; FontStil takes the
        // Font.PLAIN, Font.BOLD or Font.ITALIC constants.
        Nesne.setFont(new Font(Nesne.getFont().getName(), FontStil, FontBuyuklugu));
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Programı Gizle">
    public static void ProgramiGizle() {
        // Hides every window the JVM knows, dialogs included; nothing is disposed, so each can be
        // shown again.
        for (Window Pencere : Window.getWindows()) {
            Pencere.setVisible(false);
        }
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="TrayaYerlesEt">
    public static void TrayaYerles(final Component UygulamaEkrani) {
        TrayIcon trayIcon = null;
        // Without tray support the method returns without doing anything.
        if (SystemTray.isSupported()) {
            // get the SystemTray instance
            SystemTray tray = SystemTray.getSystemTray();
            // load an image
            Image image = Toolkit.getDefaultToolkit().getImage(DosyaIslemleriAraclari.CalismaKlasoru + "/Dosyalar/Resimler/zil1.gif");

            // create a popup menu
            PopupMenu trayPopupMenu = new PopupMenu();
            // create menu item for the default action
            MenuItem action = new MenuItem("JavaZili Aç");
            action.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    UygulamaEkrani.setVisible(true);
                }
            });
            trayPopupMenu.add(action);
            /// create menu item for exiting the application
            MenuItem close = new MenuItem("JavaZilden Çıkış");
            close.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    // Ends the whole JVM, including any Music threads still playing.
                    System.exit(0);
                }
            });
            trayPopupMenu.add(close);
            // construct a TrayIcon
            trayIcon = new TrayIcon(image, "Java Zil", trayPopupMenu);
            // set the TrayIcon properties
            trayIcon.setImageAutoSize(true);
            // create a action listener to listen for default action executed on the tray icon
            ActionListener listener = new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    UygulamaEkrani.setVisible(true);
                }
            };
            // The icon's default action, triggered by the platform's usual click on the icon,
            // shows the window as well.
            trayIcon.addActionListener(listener);
            try {
                tray.add(trayIcon);
            } catch (AWTException e) {
                // A failure to add the icon is only logged, and the app keeps running without a
                // tray icon.
                System.err.println(e);
            }
        }
    }
    //</editor-fold>

}
