/*
 * Sets a component's location and size from the given pixel values, then adds it to the given
 * panel.
 */
package PelleRex.Araclarim;

import java.awt.Component;

import javax.swing.JPanel;

public class LayoutAraclari {
    
    //<editor-fold defaultstate="collapsed" desc="LayoutYerlesticisi">
    public void LayoutYerlesticisi(int x, int y, int En, int Boy, Component Nesne, JPanel EklenecekZemin) {
        Nesne.setLocation(x, y);
        Nesne.setSize(En, Boy);
        EklenecekZemin.add(Nesne);
    }
    //</editor-fold>

}
