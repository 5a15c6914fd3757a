/*
 * Starts the app: calls ZilleriOku, AyarlariOku, ElemanlariYerlestir, Saat and HangiGun on
 * AraclarNesnesi in that order, then makes closing the window only hide it and adds a tray icon
 * that reopens it.
 */
package PelnoRel;

import javax.swing.WindowConstants;

import PelleRex.Araclarim.Sistem;

public class PelnoRel_2 {

    //<editor-fold defaultstate="collapsed" desc="Main">
    public static void main(String args[]) {
        AraclarNesnesi Araclar = new AraclarNesnesi();
        //Zilleri oku
        Araclar.ZilleriOku();

        //Ayarları Oku.
        Araclar.AyarlariOku();

        Araclar.ElemanlariYerlestir();

        Araclar.Saat();
        Araclar.HangiGun();

        Araclar.UygulamaEkrani.setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
        Sistem.TrayaYerles(Araclar.UygulamaEkrani);
    }
    //</editor-fold>
}
