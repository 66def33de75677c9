package br.gov.sc.tce.esfinge.teste;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeSuperException;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.model.framework.config.BancoDados;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeDispatcher;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import net.sf.hibernate.Session;
import net.sf.hibernate.Transaction;
import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;

/**
 * Apoio dos testes dos jobs: chama as ações pelo despachante como as telas, grava e lê
 * linhas direto no banco em memória e lê os textos dos relatórios gerados.
 */
public class BancoTeste
{
	/** Unidade gestora do banco de teste. */
	public static final int UG = 1;

	/** Competência liberada do banco de teste (competencia.inicial do esfinge.properties). */
	public static final int COMPETENCIA = 201101;

	/** Pacote dos geradores de relatório (boClass de GERAR_RELATORIO). */
	public static final String RELATORIOS = "br.gov.sc.tce.esfinge.model.application.relatorio.";

	/**
	 * Executa a ação como a tela faz ("SUB_" + ação), com os parâmetros aos pares (chave, valor).
	 */
	public static RetornoOK executar(String sessao, String acao, Object[] parametros) throws Exception
	{
		// Called on every execution so a test class need not start the database itself.
		BancoDados.iniciar();
		Entrada entrada = new Entrada("SUB_" + acao, sessao, UG);
		// Parameters go in pairs, key then value. The key must be a String, and an odd-length
		// array fails on the last key.
		for (int i = 0; i < parametros.length; i += 2)
		{
			entrada.addParameter((String) parametros[i], parametros[i + 1]);
		}
		return SfingeDispatcher.executar(entrada);
	}

	/**
	 * Executa a ação de lista e devolve as linhas da resposta.
	 */
	public static List listar(String sessao, String acao, Object[] parametros) throws Exception
	{
		return ((ListTableRetornoOK) executar(sessao, acao, parametros)).getListResults();
	}

	/**
	 * Executa a ação e confere que ela é recusada com o código esperado.
	 */
	public static void recusa(String sessao, long codigo, String acao, Object[] parametros) throws Exception
	{
		try
		{
			executar(sessao, acao, parametros);
			fail(acao + " devia ser recusada com " + codigo);
		}
		catch (SfingeSuperException e)
		{
			// Any SfingeSuperException is accepted; only its code is compared.
			assertEquals(codigo, e.getErrorCode());
		}
	}

	/**
	 * Lê o registro pela chave; um número é convertido para o tipo da chave mapeada (int ou long).
	 */
	public static Object carregar(Class classe, Serializable id) throws Exception
	{
		// With a long key, an Integer 5 is passed as Long 5. session.get needs the id in the
		// mapped key's type.
		if (id instanceof Number && Long.class.equals(BancoDados.getSessionFactory().getClassMetadata(classe).getIdentifierType().getReturnedClass()))
		{
			id = new Long(((Number) id).longValue());
		}
		// A session of its own, closed before returning, so the object comes back detached.
		Session session = BancoDados.getSessionFactory().openSession();
		try
		{
			return session.get(classe, id);
		}
		finally
		{
			session.close();
		}
	}

	/**
	 * Grava uma linha de apoio direto no banco (sem as regras do job).
	 */
	public static Object salvar(Object objeto) throws Exception
	{
		// Committed before the session closes. The same object is returned, as saved.
		Session session = BancoDados.getSessionFactory().openSession();
		try
		{
			Transaction transacao = session.beginTransaction();
			session.save(objeto);
			transacao.commit();
			return objeto;
		}
		finally
		{
			session.close();
		}
	}

	/**
	 * Primeira linha da tabela básica de identificador maior que zero.
	 */
	public static Object primeiro(Class classe) throws Exception
	{
		Session session = BancoDados.getSessionFactory().openSession();
		try
		{
			// Ids of zero or less are skipped. An empty result fails at get(0).
			List lista = session.find("from " + classe.getName() + " t where t.id > 0 order by t.id");
			return lista.get(0);
		}
		finally
		{
			session.close();
		}
	}

	public static Date data(String ddMMyyyy) throws Exception
	{
		// SimpleDateFormat is lenient by default, so "31/02/2011" rolls into March instead of
		// failing.
		return new SimpleDateFormat("dd/MM/yyyy").parse(ddMMyyyy);
	}

	/**
	 * Gera o relatório pela ação da tela de relatórios (GERAR_RELATORIO) e confere que veio
	 * impresso (6904). O gerador sem pacote é procurado no pacote dos relatórios.
	 */
	public static JasperPrint relatorio(String sessao, String gerador, String bimestre, String ano) throws Exception
	{
		// "RelX" becomes RELATORIOS + "RelX". A name containing a dot is used as given.
		String boClass = gerador.indexOf('.') < 0 ? RELATORIOS + gerador : gerador;
		RetornoOKRelatorio retorno = (RetornoOKRelatorio) executar(sessao, "GERAR_RELATORIO", new Object[] { "boClass", boClass, "bimestre", bimestre, "ano", ano });
		// The generator name is the assertion message, so a failure names the report.
		assertEquals(gerador, 6904L, retorno.getMessageCode());
		assertNotNull(gerador, retorno.getJasperPrint());
		return retorno.getJasperPrint();
	}

	/**
	 * Textos do relatório do 1º bimestre de 2011.
	 */
	public static List textosDoRelatorio(String sessao, String gerador) throws Exception
	{
		return textos(relatorio(sessao, gerador, "1", "2011"));
	}

	/**
	 * Gera cada relatório do 1º bimestre de 2011 ({gerador, texto esperado}; texto null: basta
	 * gerar sem erro) e confere que traz o texto; as falhas de todos saem numa só mensagem.
	 */
	public static void confereRelatorios(String sessao, String[][] esperados) throws Exception
	{
		StringBuffer falhas = new StringBuffer();
		for (int i = 0; i < esperados.length; i++)
		{
			try
			{
				List textos = textosDoRelatorio(sessao, esperados[i][0]);
				// A null expected text only checks that generation works. Otherwise one printed
				// text must equal it exactly.
				if (esperados[i][1] != null && !textos.contains(esperados[i][1]))
				{
					falhas.append(esperados[i][0]).append(" sem ").append(esperados[i][1]).append(": ").append(textos).append('\n');
				}
			}
			catch (Throwable e)
			{
				falhas.append(esperados[i][0]).append(": ").append(e).append(e.getCause() != null ? " / " + e.getCause() : "").append('\n');
			}
		}
		// Comparing with "" puts every failure into the single assertion message.
		assertEquals("", falhas.toString());
	}

	/**
	 * Gera cada relatório do 1º bimestre de 2011 e confere que nenhum dá erro.
	 */
	public static void confereRelatorios(String sessao, String[] geradores) throws Exception
	{
		// The expected texts stay null, so each report only has to generate.
		String[][] esperados = new String[geradores.length][2];
		for (int i = 0; i < geradores.length; i++)
		{
			esperados[i][0] = geradores[i];
		}
		confereRelatorios(sessao, esperados);
	}

	/**
	 * Todos os textos impressos, página a página.
	 */
	public static List textos(JasperPrint print)
	{
		List textos = new ArrayList();
		for (Iterator paginas = print.getPages().iterator(); paginas.hasNext();)
		{
			for (Iterator elementos = ((JRPrintPage) paginas.next()).getElements().iterator(); elementos.hasNext();)
			{
				JRPrintElement elemento = (JRPrintElement) elementos.next();
				if (elemento instanceof JRPrintText)
				{
					textos.add(((JRPrintText) elemento).getFullText());
				}
			}
		}
		return textos;
	}
}
