/*
 * Holds a bank account number as a raw string that must be exactly ten characters long and not all
 * blank. There is no numeric parsing or table lookup, so setValue is the whole validation. The
 * converting constructor prints the cause and rethrows code 51315, naming only the component.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IComponente;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;

import java.io.Serializable;

public class ContaBanco implements Serializable, IComponente {

    public static final String NAME = "conta bancaria";
    public static final int SIZE = 10;
    private String value;

    public ContaBanco() {
    }

    public ContaBanco(Object conta) throws SfingeBusinessException {
        try {
            setValue(conta);
        } catch (Exception e) {
            e.printStackTrace();
            throw new SfingeBusinessException(51315l, new String[]{ContaBanco.NAME});
        }
    }

    public int getSize() {
        return ContaBanco.SIZE;
    }

    @Override
    public void setValue(Object object) {
        if (object == null) {
            throw new IllegalArgumentException("valor nulo");
        }
        if (!(object instanceof String)) {
            throw new IllegalArgumentException("valor não string");
        }
        String value = (String) object;
        // For example, "0012345678" is kept, "12345" fails on length, and ten spaces fail the
        // blank test. Both failures report the same "tamanho não confere" message.
        if (value.length() != SIZE 
                || value.trim().compareTo("")==0) {
            throw new IllegalArgumentException("tamanho não confere");
        }
        this.value = value;
    }

    public static boolean validaFormato(String value) {
        return true;
    }

    public Object getValue() {
        return this.value;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        // Left-pads to SIZE with spaces. A value accepted by setValue already has SIZE characters,
        // so nothing is added.
        for(int i=0;i<(SIZE-value.length());i++) {
            sb.append(" ");
        }
        sb.append(value);
        return sb.toString();
    }

    /**
     * Accepts every value; the session, period and unit are ignored.
     */
    @Override
    public void verificaComponente(String sessionID, int competencia,IUnidadeGestora ug)
            throws SfingeBusinessException {
    }

    @Override
    public boolean isPresent() {
        // esse componente é obrigatório
        return true;
    }
}
