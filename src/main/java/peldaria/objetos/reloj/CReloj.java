package peldaria.objetos.reloj;

import java.math.BigDecimal;

public class CReloj extends CRelojEntity implements Comparable {

    /**
     * Constructor de la clase CReloj
     */
    public CReloj() {
    }

    /**
     * Ordena por legajo (numerico) y luego por fecha.
     */
    public int compareTo(Object o) {
        CReloj otro= (CReloj) o;
        int result= new BigDecimal(this.legajo).compareTo(new BigDecimal(otro.legajo));
        if (result==0)
            result= this.fecha.compareTo(otro.fecha);

        return result;
    }


}
