/*
 * Background thread that plays a list of MP3 files one after another through JLayer, scaling every
 * PCM sample by SesYuzde before it reaches the audio device. Fill CalmaListesi and set SesYuzde
 * before start(); another thread may call Dur to stop the current file and skip the rest.
 */
package PelnoRel;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import javazoom.jl.decoder.JavaLayerException;
import javazoom.jl.player.JavaSoundAudioDevice;
import javazoom.jl.player.Player;

//<editor-fold defaultstate="collapsed" desc="Music">
class Music extends Thread {

    Player Mp3Calici;
    List<String> CalmaListesi = new ArrayList<>();
    /**
     * Percentage applied to each sample, e.g. 50 turns a sample of 1000 into 500; the product is
     * computed in int, so it cannot overflow short before the division.
     */
    int SesYuzde = 100; //Müzik yayınının ses yüzdesi, ziller tam sesle çalar
    /**
     * volatile so that a Dur call from another thread is seen by run.
     */
    volatile boolean Durduruldu = false;

    @Override
    public synchronized void run() {
        if (CalmaListesi.size() > 0) {
            for (String Siradaki : CalmaListesi) {
                try {
                    Mp3Calici = null;
                    FileInputStream CalinacakDosya = new FileInputStream(Siradaki);
                    Mp3Calici = new Player(CalinacakDosya, new JavaSoundAudioDevice() {
                        @Override
                        protected void writeImpl(short[] Ornekler, int Baslangic, int Uzunluk) throws JavaLayerException {
                            for (int i = Baslangic; i < Baslangic + Uzunluk; i++) {
                                Ornekler[i] = (short) (Ornekler[i] * SesYuzde / 100);
                            }
                            super.writeImpl(Ornekler, Baslangic, Uzunluk);
                        }
                    });
                    // After Dur closes the current player, play returns and the loop opens the
                    // next file; this check then closes that player and ends the list.
                    if (Durduruldu) {
                        Mp3Calici.close();
                        break;  //Dur denildiyse listenin kalanı çalınmaz
                    }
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
        Durduruldu = true;
        try {
            // Closing makes a blocking play() return; errors are ignored, including the case where
            // no player exists yet.
            Mp3Calici.close();
        } catch (Exception e) {
        }
    }
}
//</editor-fold>
