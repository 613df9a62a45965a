/*
 * Pairs a supplier id with that supplier's products in one group. In the examples, the id must
 * match a key of the supplier map.
 */
package opus.domain.products;

import java.util.List;

public class GrupoProveedor {

    private String provId;
    private List<Producto> productos;

    public String getProvId() {
        return provId;
    }

    public void setProvId(String provId) {
        this.provId = provId;
    }

    public List<Producto> getProductos() {
        return productos;
    }

    public void setProductos(List<Producto> productos) {
        this.productos = productos;
    }
}
