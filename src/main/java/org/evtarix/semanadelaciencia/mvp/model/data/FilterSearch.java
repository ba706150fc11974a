/*
 * A mutable set of search criteria with one getter and one setter per field and no other logic.
 * Unlike the other data classes here, it carries no Gson annotations. Text criteria (keyword, date
 * range and time range) are Strings that start null, and the numeric criteria are ints that the
 * constructor sets to 0. No format or value check is applied, so whatever a setter receives is
 * kept as given.
 */
package org.evtarix.semanadelaciencia.mvp.model.data;

public class FilterSearch {

    /**
     * Has no initialiser and is not touched by the constructor, so it is null until setB_clave is
     * called; the same holds for the four date and time Strings.
     */
    private String b_clave;
    private int b_tematica;
    private int b_tipoAct;
    private int b_disciplina;
    /**
     * The range bounds are plain Strings with no format or ordering check, so a desde value later
     * than its hasta value is stored as given.
     */
    private String b_rfecha_desde;
    private String b_rfecha_hasta;
    private String b_rhora_desde;
    private String b_rhora_hasta;
    private int b_lugar;
    private int b_organiza;
    /**
     * The individual and group public types are two separate ints, so both can be set at once.
     */
    private int b_tipo_publico_individual;
    private int b_tipo_publico_grupal;
    private int b_resPrevia;
    private int b_accMovRed;

    /**
     * Sets every int criterion to 0, which Java already does for int fields, so a new instance has
     * all numeric criteria at 0 and all String criteria at null.
     */
    public FilterSearch(){
        b_tematica=0;
        b_tipoAct=0;
        b_disciplina=0;
        b_lugar=0;
        b_organiza=0;
        b_tipo_publico_individual=0;
        b_tipo_publico_grupal=0;
        b_resPrevia=0;
        b_accMovRed=0;
    }

    public String getB_clave() {
        return b_clave;
    }

    public void setB_clave(String b_clave) {
        this.b_clave = b_clave;
    }

    public int getB_tematica() {
        return b_tematica;
    }

    public void setB_tematica(int b_tematica) {
        this.b_tematica = b_tematica;
    }

    public int getB_tipoAct() {
        return b_tipoAct;
    }

    public void setB_tipoAct(int b_tipoAct) {
        this.b_tipoAct = b_tipoAct;
    }

    public int getB_disciplina() {
        return b_disciplina;
    }

    public void setB_disciplina(int b_disciplina) {
        this.b_disciplina = b_disciplina;
    }

    public String getB_rfecha_desde() {
        return b_rfecha_desde;
    }

    public void setB_rfecha_desde(String b_rfecha_desde) {
        this.b_rfecha_desde = b_rfecha_desde;
    }

    public String getB_rfecha_hasta() {
        return b_rfecha_hasta;
    }

    public void setB_rfecha_hasta(String b_rfecha_hasta) {
        this.b_rfecha_hasta = b_rfecha_hasta;
    }

    public String getB_rhora_desde() {
        return b_rhora_desde;
    }

    public void setB_rhora_desde(String b_rhora_desde) {
        this.b_rhora_desde = b_rhora_desde;
    }

    public String getB_rhora_hasta() {
        return b_rhora_hasta;
    }

    public void setB_rhora_hasta(String b_rhora_hasta) {
        this.b_rhora_hasta = b_rhora_hasta;
    }

    public int getB_lugar() {
        return b_lugar;
    }

    public void setB_lugar(int b_lugar) {
        this.b_lugar = b_lugar;
    }

    public int getB_organiza() {
        return b_organiza;
    }

    public void setB_organiza(int b_organiza) {
        this.b_organiza = b_organiza;
    }

    public int getB_resPrevia() {
        return b_resPrevia;
    }

    public void setB_resPrevia(int b_resPrevia) {
        this.b_resPrevia = b_resPrevia;
    }

    public int getB_accMovRed() {
        return b_accMovRed;
    }

    public void setB_accMovRed(int b_accMovRed) {
        this.b_accMovRed = b_accMovRed;
    }

    public int getB_tipo_publico_individual() {
        return b_tipo_publico_individual;
    }

    public void setB_tipo_publico_individual(int b_tipo_publico_individual) {
        this.b_tipo_publico_individual = b_tipo_publico_individual;
    }

    public int getB_tipo_publico_grupal() {
        return b_tipo_publico_grupal;
    }

    public void setB_tipo_publico_grupal(int b_tipo_publico_grupal) {
        this.b_tipo_publico_grupal = b_tipo_publico_grupal;
    }
}
