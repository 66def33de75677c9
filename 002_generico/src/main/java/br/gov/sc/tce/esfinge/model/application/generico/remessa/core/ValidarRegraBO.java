package br.gov.sc.tce.esfinge.model.application.generico.remessa.core;

import br.gov.sc.tce.esfinge.common.config.TipoAplicacao;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpFactoryBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.exception.ImpExpException;
import br.gov.sc.tce.esfinge.model.application.generico.importacao.core.ImportacaoBO;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.config.Constants;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Verificação das regras de negócio da remessa na competência liberada: para cada tabela da
 * fábrica que vale para a competência e o tipo de aplicação da unidade, a tabela que verifica
 * registro a registro (verificarRegraIndividual) confere cada registro da competência; as demais
 * conferem o conjunto de uma vez. Os erros ficam na lista devolvida e no arquivo VALIDACAO.LOG da
 * pasta dos textos da unidade ("ARQUIVO: [código] parâmetros").
 */
public class ValidarRegraBO extends SfingeBusinessBO
{
	/** Arquivo dos erros de regra, escrito ao fim da validação. */
	public static final String ARQUIVO_LOG = "VALIDACAO.LOG";

	/**
	 * Set by the caller before validarRegra, as RemessaBO does.
	 */
	public String usuario = null;

	public ValidarRegraBO(String sessionID, int identificadorUnidadeGestora)
	{
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Verifica as regras e devolve os erros encontrados (SfingeBusinessException).
	 */
	public List validarRegra(ImpExpFactoryBO fabrica) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException
	{
		List lstLog = new ArrayList();
		try {
			int competencia = getInstanceCompetencia().getCompetenciaLiberada();
			int tipoAplicacao = new TipoAplicacao(getUnidadeGestora()).getTipoAplicacao();
			List lstImpExp = fabrica.getLstImpExp(competencia, tipoAplicacao);
			for (int i = 0; i < lstImpExp.size(); i++) {
				ImpExpFactoryBO.ImpExp impExp = (ImpExpFactoryBO.ImpExp) lstImpExp.get(i);
				List lstErro = validarTabela(impExp, competencia);
				// Each error becomes one log line prefixed with the table's arquivo name.
				for (int j = 0; j < lstErro.size(); j++) {
					lstLog.add(ImportacaoBO.getTextoErro(impExp.getNomeArquivo(), 0, lstErro.get(j)));
				}
			}
		} finally {
			// Built in finally, so VALIDACAO.LOG also holds the errors found before a failure.
			File log = new File(Constants.getPathTextos(getUnidadeGestora().getSiglaUnidade()), ARQUIVO_LOG);
			closeHibernateSession();
			ImportacaoBO.gravarLog(log, lstLog);
		}
		return lstLog;
	}

	/**
	 * Erros de regra de uma tabela na competência.
	 */
	protected List validarTabela(ImpExpFactoryBO.ImpExp impExp, int competencia) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException
	{
		List lstErro = new ArrayList();
		ImpExpConfigBO impExpConfigBO;
		try {
			impExpConfigBO = impExp.getInstanceImpExpConfigBO();
			impExpConfigBO.iniciar();
		} catch (Exception e) {
			// A table that cannot be created or started stops the whole validation, named by its
			// arquivo.
			throw new SfingeApplicationException(ImportacaoBO.ERRO_TABELA, new String[] { impExp.getNomeArquivo() });
		}
		// Every table of the remessa must implement IRemConfigBO; any other config throws
		// ClassCastException here.
		IRemConfigBO remConfigBO = (IRemConfigBO) impExpConfigBO;
		if (remConfigBO.verificarRegraIndividual()) {
			List lista = remConfigBO.getListaRegistro(competencia);
			// A null list is treated as no registros.
			for (int i = 0; lista != null && i < lista.size(); i++) {
				remConfigBO.verificarRegraNegocioRem(lista.get(i), lstErro);
			}
		} else {
			remConfigBO.verificarRegraNegocioRem(lstErro);
		}
		try {
			impExpConfigBO.finalizar();
		} catch (ImpExpException e) {
			throw new SfingeApplicationException(ImportacaoBO.ERRO_TABELA, new String[] { impExp.getNomeArquivo() });
		}
		return lstErro;
	}

	/**
	 * Verifica as regras numa linha de execução própria; os erros ficam em VALIDACAO.LOG.
	 */
	public void validarRegraThread(final ImpExpFactoryBO fabrica)
	{
		new Thread(new Runnable() {
			public void run()
			{
				try {
					// Errors are only printed; the result is read from VALIDACAO.LOG.
					validarRegra(fabrica);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}
}
