package br.gov.sc.tce.esfinge.model.application.generico.remessa.core;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;

import java.util.List;

/**
 * Contrato de uma tabela da remessa: lista os registros de uma competência, gera a linha de cada
 * um no arquivo intermediário e verifica as regras de negócio antes do envio.
 */
public interface IRemConfigBO
{
	/**
	 * Registros da competência liberada.
	 */
	public List getListaRegistro() throws NumberFormatException, SfingeApplicationException, SfingeHibernateException, SfingeBusinessException;

	/**
	 * Registros da competência informada.
	 */
	public List getListaRegistro(int competencia) throws NumberFormatException, SfingeApplicationException, SfingeHibernateException, SfingeBusinessException;

	/**
	 * Linha de tamanho fixo do registro no arquivo intermediário.
	 */
	public String gerarLinha(Object bean) throws SfingeApplicationException, SfingeBusinessException, SfingeHibernateException;

	/**
	 * Nome do arquivo intermediário da tabela, por exemplo "ESPECIALIDADE.TXT".
	 */
	public String getNomeArquivoIntermediario();

	/**
	 * Indica se a tabela verifica suas regras registro a registro (verificarRegraNegocioRem(Object, List))
	 * em vez de uma só vez para toda a competência (verificarRegraNegocioRem(List)).
	 */
	public boolean verificarRegraIndividual();

	/**
	 * Regras de negócio de um registro; os erros são acrescentados a lstErro.
	 */
	public void verificarRegraNegocioRem(Object bean, List lstErro) throws SfingeApplicationException, SfingeHibernateException;

	/**
	 * Regras de negócio do conjunto de registros da competência; os erros são acrescentados a lstErro.
	 */
	public void verificarRegraNegocioRem(List lstErro) throws SfingeApplicationException, SfingeHibernateException;
}
