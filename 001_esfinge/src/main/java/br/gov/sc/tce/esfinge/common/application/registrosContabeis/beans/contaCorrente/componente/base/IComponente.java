package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base;

import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;

/**
 * IComponente
 * 
 */

public interface IComponente {

  /**
   * Retorna o tamanho do componente do codigo de conta.
   */
  public abstract int getSize();

  // ---------------------------------------------------------------------

  /**
   * Associa o valor do objeto conforme o tipo do componente.
   * apropriado.
   */
  public abstract void setValue(Object aValue) throws Exception;

  // ---------------------------------------------------------------------

  /**
   * Retorna o objeto relativo ao valor associado.
   */
  public abstract Object getValue();

  // ---------------------------------------------------------------------

  /**
   * Gera a representacao em formato String do componente.
   */
  public abstract String toString();

  // ---------------------------------------------------------------------
  
  /**
   * Idica se o componente estah presente 
   * (caso seja um TipoContabil.NAME False indicara nad efinir 
   * a generalizacao/especialiazacao alem do formato).
   * @return indicacao se o compomente estah ou nao presente.
   */
  public boolean isPresent();
  
  /**
   * Raises SfingeBusinessException when the component value is not valid for the given session,
   * competência and unit.
   */
  public void verificaComponente(String aSession, int aCompetencia, IUnidadeGestora aUnidadeGestora) throws SfingeBusinessException;
}
