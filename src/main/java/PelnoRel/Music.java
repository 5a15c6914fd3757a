package PelnoRel;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import javazoom.jl.decoder.JavaLayerException;
import javazoom.jl.player.Player;

//<editor-fold defaultstate="collapsed" desc="Music">
class Music extends Thread {

    Player Mp3Calici;
    List<String> CalmaListesi = new ArrayList();

    @Override
    public synchronized void run() {
        if (CalmaListesi.size() > 0) {
            for (String Siradaki : CalmaListesi) {
                try {
                    Mp3Calici = null;
                    FileInputStream CalinacakDosya = new FileInputStream(Siradaki);
                    Mp3Calici = new Player(CalinacakDosya);
                    Mp3Calici.play();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (JavaLayerException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void Dur() {
        try {
            Mp3Calici.close();
        } catch (Exception e) {
        }
    }
}
//</editor-fold>
