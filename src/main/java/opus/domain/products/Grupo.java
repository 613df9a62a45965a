/*
 * One group of similar articles: a description plus one entry per supplier. Both fields start
 * null, and the setters store the given reference as is.
 */
package opus.domain.products;

import java.util.List;

public class Grupo {

    private String grupoDsc;
    private List<GrupoProveedor> proveedores;

    public String getGrupoDsc() {
        return grupoDsc;
    }

    public void setGrupoDsc(String grupoDsc) {
        this.grupoDsc = grupoDsc;
    }

    public List<GrupoProveedor> getProveedores() {
        return proveedores;
    }

    public void setProveedores(List<GrupoProveedor> proveedores) {
        this.proveedores = proveedores;
    }
}
