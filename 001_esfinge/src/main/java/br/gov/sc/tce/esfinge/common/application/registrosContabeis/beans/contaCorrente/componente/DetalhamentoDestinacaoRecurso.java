/*
 * Validates a six-digit resource-destination detail code against a table fetched through
 * DetalhamentoDestinacaoRecursoBO for the unit's sphere of government and the period. The table
 * sits in static fields shared by every instance. It is replaced only when a call arrives with a
 * different sphere-and-period key. If loading fails, the error is printed, the table stays null
 * and the code passes unchecked.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.BaseInt;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IComponente;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.tabelabasico.detalhamentoDestinacaoRecurso.DetalhamentoDestinacaoRecursoBO;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;

public class DetalhamentoDestinacaoRecurso implements java.io.Serializable,
		IComponente {

	public static final String NAME = "detalhamento destinação de recurso";
	public static final int SIZE = 6;
	public static final NumberFormat FORMATTER = new DecimalFormat("000000");
	/**
	 * Static cache shared by every instance: it holds the table for the last sphere of government
	 * and period loaded, and is loaded again when a call uses another sphere or period.
	 */
	private static HashMap detalhamentosPorEsfera = null;
	/**
	 * Key of the table now held in detalhamentosPorEsfera: the sphere code, a hyphen, then the
	 * period. For example, sphere 2 with period 5 gives "2-5".
	 */
	private static String chaveDetalhamentos = null;
	private BaseInt value;
	private br.gov.sc.tce.esfinge.common.tabelabasico.DetalhamentoDestinacaoRecurso detalhamento = null;

	public DetalhamentoDestinacaoRecurso() {

	}

	public DetalhamentoDestinacaoRecurso(Object detalhamento)
			throws SfingeBusinessException {
		try {
			setValue(detalhamento);
		} catch (Exception e) {
			// Failures building the BaseInt become 51316, with the name and the raw input in
			// brackets.
			throw new SfingeBusinessException(51316l,
					new String[] { new StringBuffer(NAME).append(" [").append(
							detalhamento.toString()).append("]").toString() });
		}
	}

	public int getSize() {
		return SIZE;
	}

	public void setValue(Object value) throws Exception {
		this.value = new BaseInt(SIZE, FORMATTER, value);
	}

	public Object getValue() {
		return value;
	}

	public String toString() {
		return this.value.toString();
	}

	/**
	 * This two-argument overload does nothing; lookups happen only in the form that takes the
	 * unit.
	 */
	public void verificaComponente(String sessionID, int competencia)
			throws SfingeBusinessException {
	}

	@Override
	public void verificaComponente(String sessionID, int competencia,
			IUnidadeGestora ug) throws SfingeBusinessException {
		try {
			String chave = ug.getEnte().getTipoEsfera().getCodigo() + "-" + competencia;
			if (detalhamentosPorEsfera == null || !chave.equals(chaveDetalhamentos)) {
				// Cleared before loading so that a failed load leaves null rather than the old
				// table. The null forces a retry on the next call, even though chaveDetalhamentos
				// still holds the old key.
				detalhamentosPorEsfera = null;
				DetalhamentoDestinacaoRecursoBO tiposBO = new DetalhamentoDestinacaoRecursoBO(
						sessionID, ug.getCodigoUnidade());
				detalhamentosPorEsfera = tiposBO.getCache(ug.getEnte()
						.getTipoEsfera().getCodigo(), competencia);
				chaveDetalhamentos = chave;
			}
		} catch (SfingeHibernateException she) {
			she.printStackTrace();
		} catch (SfingeApplicationException sae) {
			sae.printStackTrace();
		}
		// The map is keyed by Integer, so the long code is narrowed to int and boxed for the
		// lookup. A missing entry raises 51321 naming the code.
		int codigo = (int) ((BaseInt) getValue()).getValue();
		if (detalhamentosPorEsfera != null
				&& detalhamentosPorEsfera.get(new Integer(codigo)) == null)
			throw new SfingeBusinessException(51321l, new String[] { new StringBuffer(
					NAME).append(" [").append(codigo).append("]").toString() });
	}

	public boolean isPresent() {
		return true;
	}

}
