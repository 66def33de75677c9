package br.gov.sc.tce.esfinge.model.application.generico.importacao;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;

import java.util.List;

/**
 * Objeto de negócio que recebe os registros importados de um arquivo intermediário e verifica as
 * regras da remessa sobre eles.
 */
public interface IImportacaoBO
{
	/**
	 * Regras de negócio da importação do bean; os erros são acrescentados a lstErro.
	 */
	public void verificarRegraImportacao(Object bean, List lstErro) throws SfingeApplicationException, SfingeHibernateException;

	/**
	 * Lança SfingeUniqueKeyException quando o bean já existe.
	 */
	public void verificarChaveUnica(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException;

	/**
	 * Grava o bean importado.
	 */
	public void insereImportacao(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException;

	/**
	 * Regras de negócio da remessa de um registro; os erros são acrescentados a lstErro.
	 */
	public void verificarRegraNegocioRem(Object bean, List lstErro) throws SfingeApplicationException, SfingeHibernateException;

	/**
	 * Regras de negócio da remessa do conjunto de registros; os erros são acrescentados a lstErro.
	 */
	public void verificarRegraNegocioRem(List lstErro) throws SfingeApplicationException, SfingeHibernateException;

	/**
	 * Indica se as regras são verificadas registro a registro.
	 */
	public boolean verificarRegraIndividual();
}
