/*
 * Models a revenue deduction cell: a deduction-type component placed ahead of the base cell's
 * properties, with a fixed code length of 12. The property list is built when the class is
 * initialised and is then shared by the dynamic class and the extractor. Instances are built from
 * five separate parts, from a component map, or from a code string that must be at least 12
 * characters long. Each route stores the deduction type and delegates the rest to CelulaBase;
 * toString and verificaComponentes put the deduction type before the base cell in the same way.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.base.CelulaBase;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.base.ExtratorContaCorrente;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.TipoDeducaoReceita;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IComponente;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IConstantes;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;

import java.io.Serializable;
import java.util.HashMap;

import org.apache.commons.beanutils.BasicDynaClass;
import org.apache.commons.beanutils.DynaProperty;

public class DeducaoReceita extends CelulaBase implements Serializable
{
	/**
	 * This runs before the static block below because static initialisers execute in text order,
	 * so dynaClass and extractor receive the filled array.
	 */
	private static DynaProperty[] props = initProps();
	private static BasicDynaClass dynaClass;
	private static ExtratorContaCorrente extractor;
	private static int size;
	
	static
	{
		dynaClass = new BasicDynaClass(
				DeducaoReceita.class.getName(),
				null, props
		);
		extractor = new ExtratorContaCorrente(props);
		// Length of the full code; the string constructor rejects any shorter text.
		size      = 12;
	}

	// tipo de deducao first, followed by the base cell properties
	private static DynaProperty[] initProps() {
		int len = CelulaBase.props.length;
		// The array is one slot larger than the base list: index 0 holds the deduction type and
		// each base property moves up by one.
		DynaProperty[] p = new DynaProperty[len + 1];
		p[0] = new DynaProperty(IConstantes.TIPO_DEDUCAO_RECEITA, TipoDeducaoReceita.class);
		for(int i = 0; i < len; i++)
			p[i + 1] = CelulaBase.props[i];
		return p;
	}
	
	public DeducaoReceita(Object codigoDeducao,
	                      Object iduso,
	                      Object grupoDestinacao,
	                      Object especificacao,
	                      Object detalhamento) throws SfingeBusinessException {
		super(props, dynaClass, extractor, size);
		setComponentes(codigoDeducao, iduso, grupoDestinacao, especificacao, detalhamento);
	}

	public DeducaoReceita(HashMap componentes)
	{
		super(props, dynaClass, extractor, size);
		setComponentes(componentes);
	}
	
	public DeducaoReceita(String cont_ctbl) throws SfingeBusinessException
	{
		super(props,
				dynaClass,
				extractor,
				size);
		// Only text that is too short is rejected here; longer text, for example 13 characters, is
		// passed to the extractor as it is.
		if(cont_ctbl.length() < size)
			throw new SfingeBusinessException(51316L, new String[]{"dedução de receita["+cont_ctbl+"]"});
		setComponentes(extractor.extractComponentes(cont_ctbl));
	}

	public void setComponentes(HashMap componentes)
	{
		if(componentes == null)
		{
			throw new IllegalArgumentException("mapa componentes nulo");
		}
		if(componentes.size() == 0)
		{
			throw new IllegalArgumentException("mapa componentes vazio");
		}
		// The deduction type is set before base handling, and a key missing from the map stores
		// null.
		bean.set(IConstantes.TIPO_DEDUCAO_RECEITA, componentes.get(IConstantes
																																 .TIPO_DEDUCAO_RECEITA));
		super.setComponentes(componentes);
	}
	
	public void setComponentes(Object codigoDeducao,
                             Object iduso,
                             Object grupoDestinacao,
                             Object especificacao,
                             Object detalhamento) throws SfingeBusinessException {
		// The deduction code is wrapped in its component before the four base parts are handed to
		// CelulaBase.
		bean.set(IConstantes.TIPO_DEDUCAO_RECEITA, new TipoDeducaoReceita(codigoDeducao));
		super.setComponentes(iduso, grupoDestinacao, especificacao, detalhamento);
	}
	
	public String toString() {
		// The deduction type text comes first, followed by the base cell text, in the same order
		// as the properties.
		return bean.get(IConstantes.TIPO_DEDUCAO_RECEITA) + super.toString();
	}
	

	
	public void verificaComponentes(String sessionID, int competencia, IUnidadeGestora ug) throws SfingeBusinessException {
		IComponente componente;
		// Rejects both a missing component and one whose value is null; the deduction type is
		// verified before any base component.
		if((componente = (IComponente)bean.get(IConstantes.TIPO_DEDUCAO_RECEITA)) == null ||
				componente.getValue() == null) {
			throw new SfingeBusinessException(51316L, new String [] { "tipo de dedução da receita [nulo]" } );
		}
		componente.verificaComponente(sessionID, competencia, ug);
		super.verificaComponentes(sessionID, competencia, ug);
	}
}
