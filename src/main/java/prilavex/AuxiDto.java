/*
 * Plain holder of an article id, an int column, a double cost and an int priority. Each field is
 * read and written through accessors with no checks.
 */
package prilavex;

public class AuxiDto {

    private String articuloId;
    /**
     * The int fields read 0 until set, so an unset column or priority cannot be told apart from a
     * real zero.
     */
    private int columna;
    private double costo;
    private int prioridad;

    public String getArticuloId() {
        return articuloId;
    }

    public void setArticuloId(String articuloId) {
        this.articuloId = articuloId;
    }

    public int getColumna() {
        return columna;
    }

    public void setColumna(int columna) {
        this.columna = columna;
    }

    public double getCosto() {
        return costo;
    }

    public void setCosto(double costo) {
        this.costo = costo;
    }

    public int getPrioridad() {
        return prioridad;
    }

    public void setPrioridad(int prioridad) {
        this.prioridad = prioridad;
    }
}
