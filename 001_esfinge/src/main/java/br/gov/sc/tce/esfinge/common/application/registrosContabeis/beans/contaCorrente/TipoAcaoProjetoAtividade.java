/*
 * Models a current account made of an action type and a project/activity, held as two properties
 * of the inherited dynamic bean. Values arrive as a formatted string that must trim to exactly
 * eight characters before the shared extractor splits it, as a ready component map, or as two raw
 * values wrapped into TipoAcao and ProjetoAtividade. toString joins the two components, equals
 * compares them pairwise, and verificaComponentes checks the action type before the
 * project/activity.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.base.ContaCorrente;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.base.ExtratorContaCorrente;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.ProjetoAtividade;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.TipoAcao;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IComponente;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IConstantes;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;

import java.io.Serializable;
import java.util.HashMap;

import org.apache.commons.beanutils.BasicDynaClass;
import org.apache.commons.beanutils.DynaProperty;

/**
 * Esta classe representa a conta Corrente TIPO_ACAO_PROJETO_ATIVIDADE
 */
public class TipoAcaoProjetoAtividade extends ContaCorrente implements Serializable{
	private static final long serialVersionUID = 1L;
/**
 * The same array defines the bean's properties and is the only input to the extractor, so the
 * property order here is what the extractor receives.
 */
static private DynaProperty props[] = {	
		new DynaProperty( IConstantes.TIPO_ACAO, br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.TipoAcao.class),
		new DynaProperty( IConstantes.PROJETO_ATIVIDADE, br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.ProjetoAtividade.class),
	};
	static private BasicDynaClass dynaClass = new BasicDynaClass(TipoAcaoProjetoAtividade.class.getName(), null, props);
	static private ExtratorContaCorrente extractor =
		 new ExtratorContaCorrente(
			props);
	// tamanho do tipo de ação somado ao do projeto/atividade
	final private static int size = 8;
	
	/**
	 * @param formatado - Conta Corrente ainda formatada.
	 * @throws SfingeBusinessException
	 * exceção gerada caso o tipo de entrada não seja reconhecida
	 */
	public TipoAcaoProjetoAtividade(String formatado) throws SfingeBusinessException{
		// The base class gets the fixed size before the length check. For example, " 12345678 "
		// trims to eight characters and passes, while "1234567" fails with 51488 and the message
		// Projeto/Atividade[1234567].
		super(props,dynaClass,extractor,size);
		if (formatado.trim().length() != size) throw new SfingeBusinessException(51488,new String[]{"Projeto/Atividade["+formatado.trim()+"]"});
		setComponentes(extractor.extractComponentes(formatado.trim()));
	}
	/**
	 * @param componentes - componentes da Conta Corrente.
	 */
	public TipoAcaoProjetoAtividade(HashMap componentes){
		// The map route does not check the eight-character length; it only needs a non-null,
		// non-empty map.
		super(props,dynaClass,extractor,size);
		setComponentes(componentes);
	}
	/**
	 * @param tipoAcao
	 * @param projetoAtividade
	 * @throws SfingeBusinessException
	 */
	public TipoAcaoProjetoAtividade (Object tipoAcao, Object projetoAtividade) throws SfingeBusinessException {
		super(props,dynaClass,extractor,size);
		// Raw values are wrapped by the component constructors in setComponentes(Object, Object)
		// rather than taken from an extracted map.
		setComponentes(tipoAcao,projetoAtividade);
	}
	/**
	 * Set para carragar os componentes em tipos
	 * @param componentes
	 */
	public void setComponentes(HashMap componentes) {
		if (componentes == null) throw new IllegalArgumentException("mapa componentes nulo");
		if (componentes.size()==0) throw new IllegalArgumentException("mapa componentes vazio");
		// The map goes to the base class first, and then each component is copied into the bean;
		// an absent key stores null, which verificaComponentes later reports.
		super.setComponentes(componentes);
		bean.set(IConstantes.TIPO_ACAO, componentes.get(IConstantes.TIPO_ACAO));
		bean.set(IConstantes.PROJETO_ATIVIDADE, componentes.get(IConstantes.PROJETO_ATIVIDADE)	);
	}
	/**
	 * Set para carregamento dos parametros já em seus tipos
	 * @param tipoAcao
	 * @param projetoAtividade
	 * @throws SfingeBusinessException
	 */
	public void setComponentes(Object tipoAcao, Object projetoAtividade) throws SfingeBusinessException {
		// Unlike the map overload, this one skips super.setComponentes and the null and empty
		// checks, and writes the wrapped components straight into the bean.
		bean.set(IConstantes.TIPO_ACAO, new TipoAcao(tipoAcao));
		bean.set(IConstantes.PROJETO_ATIVIDADE, new ProjetoAtividade(projetoAtividade));
	}
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	public String toString(){
		// The two components are joined with no separator, and a null action type or project
		// prints as the text null.
		return String.valueOf(bean.get(IConstantes.TIPO_ACAO))
				+ bean.get(IConstantes.PROJETO_ATIVIDADE);
	}
	 /**
   * Compara dois TipoAcaoProjetoAtividade buscando igualdade dos atributos
   * @param obj
   * @return boolean
   */
  public boolean equals(Object obj) {
   
    if( (obj != null) && (obj instanceof TipoAcaoProjetoAtividade)){
      TipoAcaoProjetoAtividade cd = (TipoAcaoProjetoAtividade) obj;
      
      // Equality requires both stored components to be equal by their own equals, with this
      // object's components as the receivers.
      if( (this.getBean().get(IConstantes.TIPO_ACAO)).equals( cd.getBean().get(IConstantes.TIPO_ACAO) ) &&
            (this.getBean().get(IConstantes.PROJETO_ATIVIDADE)).equals(cd.getBean().get(IConstantes.PROJETO_ATIVIDADE))
        ){
        return true;
      }else{
        return false;
      }
        
    }else{
      return false;
    }
    
  }
	/**
	 * Verifica a validade
	 * @param SessionID
	 * @param competencia
	 * @param ug
	 * @throws SfingeBusinessException
	 */
	public void verificaComponentes(String SessionID, int competencia,IUnidadeGestora ug) throws SfingeBusinessException{
		IComponente componente = null;
		
		// TipoAcao
		if ((componente=(br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IComponente)bean.get(IConstantes.TIPO_ACAO))==null)
				throw new SfingeBusinessException(51316,new String[]{"tipo de ação [nulo]"});
		// A null action type stops with error 51316 before the project/activity is checked.
		componente.verificaComponente(SessionID,competencia,ug);
			
		// ProjetoAtividade
		if ((componente=(br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IComponente)bean.get(IConstantes.PROJETO_ATIVIDADE))==null)
				throw new SfingeBusinessException(51316,new String[]{"projeto ou atividade [nulo]"});
		// The project/activity is checked only after the action type has passed its own
		// verification.
		componente.verificaComponente(SessionID,competencia,ug);
		
		
	}
	
	/**
	 * Returns the same concatenation as toString.
	 */
	public String getContaCorrenteFormatada() {
		 return toString(); 
	 }
	
}
