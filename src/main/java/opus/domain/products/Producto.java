/*
 * A product id with its cost as a double; the cost reads 0.0 until setCosto is called.
 */
package opus.domain.products;

public class Producto {

    private String productoId;
    private double costo;

    public String getProductoId() {
        return productoId;
    }

    public void setProductoId(String productoId) {
        this.productoId = productoId;
    }

    public double getCosto() {
        return costo;
    }

    public void setCosto(double costo) {
        this.costo = costo;
    }
}
