package br.gov.sc.tce.esfinge.model.application.generico.relatorio.extratoRemessa;

import br.gov.sc.tce.esfinge.common.config.TipoAplicacao;
import br.gov.sc.tce.esfinge.model.application.generico.importacao.tabela.TabelaDAO;
import br.gov.sc.tce.esfinge.model.application.generico.publicidade.PublicidadeBO;
import br.gov.sc.tce.esfinge.model.application.generico.textoJuridico.TextoJuridicoBO;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.config.BancoDados;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.metadata.ClassMetadata;

/**
 * Extrato da remessa de uma competência: para cada linha da fábrica que vale para o tipo de
 * aplicação da unidade, a quantidade de registros da entidade na competência e a soma do campo de
 * valor. As entidades dos atos de pessoal guardam a competência no ato (AtoPessoal); o texto
 * jurídico e a publicidade contam-se pela data de publicação, como a remessa os escolhe; as demais
 * guardam a competência na própria entidade.
 */
public class ExtratoRemessaBO extends SfingeBusinessBO
{
	private List lstExtrato = null;

	public ExtratoRemessaBO(String sessionID, int identificadorUnidadeGestora)
	{
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Monta as linhas do extrato da competência (AAAABB); ver getListaExtrato.
	 */
	public void executa(ExtratoFactoryBO fabrica, long competencia)
	{
		// Replaced at each run; a run that fails keeps the lines added before the failure.
		lstExtrato = new ArrayList();
		int tipoAplicacao = new TipoAplicacao(getUnidadeGestora()).getTipoAplicacao();
		try {
			TabelaDAO tabelaDAO = new TabelaDAO(getSessionID());
			List lista = fabrica.getLstExtratoConfig();
			for (int i = 0; i < lista.size(); i++) {
				ExtratoConfig extratoConfig = (ExtratoConfig) lista.get(i);
				// Lines outside the unidade's tipo de aplicação are left out entirely, section
				// titles included. Sections that match are kept without counting.
				if (extratoConfig.isTipoAplicacao(tipoAplicacao)) {
					if (!extratoConfig.isSecao()) {
						calcular(tabelaDAO, extratoConfig, competencia);
					}
					lstExtrato.add(extratoConfig);
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException("Extrato da remessa não pôde ser montado", e);
		} finally {
			// A failure to close is only printed, so it does not hide the exception of the run.
			try {
				closeHibernateSession();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Conta os registros da entidade na competência e soma o campo de valor.
	 */
	private void calcular(TabelaDAO tabelaDAO, ExtratoConfig extratoConfig, long competencia) throws Exception
	{
		if (extratoConfig.getBean().equals("TextoJuridico")) {
			// The competência is AAAABB, six digits, so the cast to int keeps its value.
			contar(extratoConfig, new TextoJuridicoBO(getSessionID(), getIdentificadorUnidadeGestora()).getListTextoJuridicoPorCompetencia((int) competencia).iterator());
			return;
		}
		if (extratoConfig.getBean().equals("Publicidade")) {
			contar(extratoConfig, new PublicidadeBO(getSessionID(), getIdentificadorUnidadeGestora()).getListPublicidadePorCompetencia((int) competencia).iterator());
			return;
		}
		// Without campoValor the query still needs a property to select. The id is only counted,
		// never summed, because contar sets no valor for such a line.
		String campo = extratoConfig.getCampoValor() == null ? "id" : getNomePropriedade(extratoConfig.getBean(), extratoConfig.getCampoValor());
		Iterator valores;
		try {
			valores = tabelaDAO.getListDouble(extratoConfig.getBean(), campo, competencia);
			contar(extratoConfig, valores);
		} catch (HibernateException e) {
			// A entidade não tem a competência: é um ato de pessoal.
			tabelaDAO.closeHibernateSession();
			try {
				valores = tabelaDAO.getListDoubleAtoPessoal(extratoConfig.getBean(), campo, competencia);
				contar(extratoConfig, valores);
			} catch (HibernateException e2) {
				// Entidade ou campo que a consulta não conhece: a linha fica sem quantidade.
				System.err.println("Extrato da remessa: " + e2.getMessage());
				tabelaDAO.closeHibernateSession();
			}
		}
	}

	/**
	 * A fábrica dá o campo como a coluna (sem distinção de maiúsculas); a consulta HQL pede o nome da
	 * propriedade mapeada.
	 */
	private String getNomePropriedade(String bean, String campo) throws Exception
	{
		// The first mapped class whose name ends with "." + bean is used. If no property matches,
		// the field goes as given, and a wrong name falls into the catch in calcular.
		Iterator classes = BancoDados.getSessionFactory().getAllClassMetadata().values().iterator();
		while (classes.hasNext()) {
			ClassMetadata metadata = (ClassMetadata) classes.next();
			if (metadata.getMappedClass().getName().endsWith("." + bean)) {
				String[] propriedades = metadata.getPropertyNames();
				for (int i = 0; i < propriedades.length; i++) {
					if (propriedades[i].equalsIgnoreCase(campo)) {
						return propriedades[i];
					}
				}
			}
		}
		return campo;
	}

	private void contar(ExtratoConfig extratoConfig, Iterator valores)
	{
		int quantidade = 0;
		double soma = 0d;
		while (valores.hasNext()) {
			Object valor = valores.next();
			quantidade++;
			// Values that are not numbers, such as null, are counted but add nothing: 10.5, null
			// and 20 give quantidade 3 and soma 30.5.
			if (valor instanceof Number) {
				soma += ((Number) valor).doubleValue();
			}
		}
		extratoConfig.setQuantidade(new Integer(quantidade));
		if (extratoConfig.getCampoValor() != null) {
			extratoConfig.setValor(new Double(soma));
		}
	}

	/**
	 * As linhas (ExtratoConfig) montadas pelo último executa.
	 */
	public List getListaExtrato()
	{
		if (lstExtrato == null) {
			lstExtrato = new ArrayList();
		}
		return lstExtrato;
	}
}
