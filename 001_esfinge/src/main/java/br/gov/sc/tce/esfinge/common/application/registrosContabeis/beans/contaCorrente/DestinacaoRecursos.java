/*
 * Models a resource destination cell that uses exactly the base cell's properties and a code
 * length of 10. The static block adds only a dynamic class and an extractor named for this class.
 * Instances come from four parts, a component map, or a code string of at least 10 characters.
 * setComponentes and verificaComponentes delegate unchanged to CelulaBase.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.base.CelulaBase;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.base.ExtratorContaCorrente;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;

import java.io.Serializable;
import java.util.HashMap;

import org.apache.commons.beanutils.BasicDynaClass;
import org.apache.commons.beanutils.DynaProperty;

public class DestinacaoRecursos extends CelulaBase implements Serializable {
	/**
	 * Holds the same array reference as CelulaBase.props, not a copy.
	 */
	private static DynaProperty[] props = CelulaBase.props;
	private static BasicDynaClass dynaClass;
	private static ExtratorContaCorrente extractor;
	private static int size;
	
	static
	{
		dynaClass = new BasicDynaClass(
				DestinacaoRecursos.class.getName(),
				null, props
		);
		extractor = new ExtratorContaCorrente(props);
		// Code length, two characters shorter than the deduction form, which adds a deduction type
		// in front.
		size      = 10;
	}
	
	public DestinacaoRecursos(Object iduso,
	                          Object grupoDestinacao,
	                          Object especificacao,
	                          Object detalhamento) throws SfingeBusinessException {
		super(props, dynaClass, extractor, size);
		setComponentes(iduso, grupoDestinacao, especificacao, detalhamento);
	}

	public DestinacaoRecursos(HashMap componentes)
	{
		super(props, dynaClass, extractor, size);
		setComponentes(componentes);
	}
	
	public void setComponentes(HashMap componentes)
	{
		super.setComponentes(componentes);
	}

	
	public DestinacaoRecursos(String cont_ctbl) throws SfingeBusinessException
	{
		super(props,
				dynaClass,
				extractor,
				size);
		// Text shorter than 10 characters fails with code 51316 before extraction; the map
		// constructor does no length check.
		if(cont_ctbl.length() < size)
			throw new SfingeBusinessException(51316L, new String[]{"destinação de recursos["+cont_ctbl+"]"});
		setComponentes(extractor.extractComponentes(cont_ctbl));
	}

	public void verificaComponentes(String sessionID, int competencia, IUnidadeGestora ug) throws SfingeBusinessException {
		super.verificaComponentes(sessionID, competencia, ug);
	}
}
