/*
 * Holds a one-digit code for the grupo de destinação de recursos and checks it against the
 * GrupoFontesRecursos basic table. Construction or setValue wraps the input in a BaseInt of SIZE
 * 1. verificaComponente loads a TabelaBasicaCacheBO into static fields that are reused across
 * instances, and it rejects any code the table lacks.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.BaseInt;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IComponente;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.tabelabasico.cache.TabelaBasicaCacheBO;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class GrupoDestinacaoRecurso implements Serializable, IComponente 
{
	public static final String NAME = "tipo de grupo destinação recursos";
	public static final int SIZE = 1;
	/**
	 * DecimalFormat("0") prints at least one digit and adds no padding, so 3 prints as "3". It
	 * does not cut extra digits, so 12 still prints as "12".
	 */
	public static final NumberFormat FORMATTER = new DecimalFormat("0");
	private static TabelaBasicaCacheBO tiposBO = null;
	private static int tiposCompetencia;
	private BaseInt value;

	public GrupoDestinacaoRecurso()
	{
	}

	/**
	 * A failure in setValue becomes business error 51316, which quotes the rejected input.
	 */
	public GrupoDestinacaoRecurso(Object grupo) throws SfingeBusinessException
	{
		try {
			this.setValue(grupo);
		} catch (Exception e) {
			throw new SfingeBusinessException(51316, new String[]{"tipo de grupo destinação recursos ["+grupo.toString()+"]"});
		}
	}

	public int getSize() 
	{
		return SIZE;
	}

	public void setValue(Object value) throws Exception
	{
		this.value = new BaseInt(SIZE, FORMATTER, value);
	}

	public Object getValue() 
	{
		return this.value;
	}    

	public String toString()
	{
		return this.value.toString();
	}    
	
	public void verificaComponente(String sessionID, int competencia, IUnidadeGestora ug) throws SfingeBusinessException
	{
		try {
			// The static cache is built with the call's session and competencia, shared by all
			// instances, and built again when the competencia changes.
			if (tiposBO == null || tiposCompetencia != competencia) {
				// Reset before rebuilding. If the TabelaBasicaCacheBO constructor throws a caught
				// exception, tiposBO remains null, so verification is skipped for this call and
				// retried on the next one instead of reusing a stale table.
				tiposBO = null;
				Class c = tabelaBasicaClass;
				if (c == null) {
					try {
						c = Class.forName("br.gov.sc.tce.esfinge.common.tabelabasico.GrupoFontesRecursos");
					} catch (ClassNotFoundException ex) {
						// The class lookup failure is turned into an Error, which escapes both
						// catch clauses and the method.
						throw new NoClassDefFoundError(ex.getMessage());
					}
					tabelaBasicaClass = c;
				}
					tiposBO = new TabelaBasicaCacheBO(sessionID, c, competencia);
					tiposCompetencia = competencia;
				}
			} catch (SfingeHibernateException e) {
				// tabela indisponível: a verificação é ignorada
			} catch (SfingeApplicationException e) {
			}
			// The code is read back from the held BaseInt and must be a key in the loaded table;
			// otherwise error 51321 is thrown.
			int codigo = (int) ((BaseInt)this.getValue()).getValue();
			if (tiposBO != null) {
				if ( tiposBO.get(codigo) == null) {
					throw new SfingeBusinessException(51321, new String[] {"tipo de grupo destinação recursos ["+codigo+"]"});
				}
			}		
	}
	
	public boolean equals(Object obj){
		if (obj != null && obj instanceof GrupoDestinacaoRecurso){
			return this.getValue().equals(((GrupoDestinacaoRecurso) obj).getValue());
		}
		return false;
	}
	@Override
	public boolean isPresent() {
		return true;
	}
	static Class tabelaBasicaClass;

}
